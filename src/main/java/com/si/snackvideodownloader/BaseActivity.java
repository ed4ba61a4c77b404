/*
 * Gives each subclass activity a field holding the MyApp singleton, which Application.onCreate
 * sets before activities are created.
 */
package com.si.snackvideodownloader;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public MyApp myApp;

    public BaseActivity() {
        myApp = MyApp.getInstance();
    }
}
