/*
 * Shows one category of ready-made hashtag text. The caller passes a title and a position as
 * intent extras. onCreate puts the title in the header and hands the matching string array to a
 * DetailsHashtagAdapter on the list view. The fifteen arrays, hashtag0 through hashtag14, are set
 * at construction and never changed, and the position picks one of them by its number. A banner ad
 * is requested into its container first, and the back image returns through the inherited back
 * handling.
 */
package com.si.snackvideodownloader.activityes;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.si.snackvideodownloader.Adapter.DetailsHashtagAdapter;
import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;

public class HashtagDetailsActivity extends AppCompatActivity {
    private LinearLayout adViewbanner;
    private ImageView ivback;

    private TextView tvtitle;
    /**
     * Each hashtag array is one category, and each element is a single string of space-separated
     * tags. A category's tags are split over one to four such strings. Array N is chosen when the
     * extra "pos" equals N, so hashtag0 serves position 0.
     */
    private String[] hashtag0 = {"#love #instagood #photooftheday #beautiful #fashion #tbt #happy #cute #followme #like4like #follow #me #picoftheday #selfie #instadaily #friends #summer #girl #art", "#fun #repost #smile #nature #instalike #food #style #tagsforlikes #family #likeforlike #igers #fitness #nofilter #follow4follow #instamood #amazing #life #travel #beauty #vscocam #sun #bestoftheday #music #followforfollow #beach", "#instagram #photo #sky #vsco #dog #l4l #sunset #f4f #ootd #pretty #swag #makeup #foodporn #hair #cat #party #girls #photography #cool #baby #lol #tflers #model #motivation #night", "#instapic #funny #gym #healthy #yummy #hot #design #black #pink #flowers #christmas #blue #work #instafood #fit #instacool #iphoneonly #wedding #blackandwhite #workout #lifestyle #handmade #followback #instafollow #home #drawing #my #nyc #webstagram #sweet #instalove"};

    private String[] hashtag1 = {"#BlackFriday #Christmas #CyberMonday #deal #family #fashion #food #free #gift #giftcard #giftideas #gifts #giftsforboyfriend #giftsforhim #Halloween #handmade #HappyThanksgiving #holiday #holidays #jewelry #kids #love #MerryChristmas #music #Necklace #newdeals", "#sale #santa #shop #shopping #style #thankful #Thanksgiving #toys #Turkey #turkeyday #Unique #vintage #xmas"};

    /**
     * The fields are declared in the order 0, 1, 10 to 14, then 2 to 9, so their place in the file
     * does not match the pos value. Only the number in the name counts, as the branches in
     * onCreate show.
     */
    private String[] hashtag10 = {"#art #artists #Camera #Cameras #design #designers #DSLR #filmmakers #model #Models #photo #photobasics #photograph #photographer #photographers #photography #photooftheday #photos #photoshoot #travel #wedding"};

    private String[] hashtag11 = {"#action #adventure #backpacking #beautiful #camping #campsite #caravan #explore #fishing #fun #games #hiking #holiday #hunting #mystery #nature #outdoor #outdoors #photography #preppers", "#romance #RV #sky #sportinggoods #Sports #summer #survival #tent #tents #travel #vacation #wanderlust #weather #world #art #beach #food #getaway #hotel #igtravel #ilovetravel #instatravel #instavacation #landscape", "#Landscapes #luxury #mytravelgram #photo #roadtrip #tourism #tourist #travelblogger #traveldeeper #traveler #travelgram #traveling #travelphotography #trip #ttot #wanderer"};

    private String[] hashtag12 = {"#abstract #arte #artist #artwit #artwork #Camera #creative #design #drawing #fineart #gift #graffiti #handmade #illustration #music #painting #photo #photography #sketch #streetart"};

    private String[] hashtag13 = {"#DIY #floral #florist #flower #flowers #food #garden #gardening #gardens #green #growyourown #herbs #home #horticulture #inspiration #landscaping #love #nature", "#organic #outdoors #photography #plants #rose #roses #sky #spring #summer #sun #sunset #vegetables #wedding"};

    private String[] hashtag14 = {"#architects #architecture #art #cleaning #clutter #declutter #decluttering #deco #decor #decoration #design #designers #DIY #furniture #handmade #home #homedecor #house #interior", "#interiordesign #interiors #kitchen #lifestyle #luxury #moving #organization #organize #organizing #painting #productivity #realtor #storage #style #vintage"};

    private String[] hashtag2 = {"#business #career #company #design #entrepreneur #finance #furniture #home #job #jobs #leadership #market #marketing #money #office #Products #Sales #smallbiz #smallbusiness #startup #startups #strategy #success #supplies #work #working", "#coaching #family #goals #happiness #inspiration #life #love #motivation #quote #quotes #socialmedia #tips"};

    private String[] hashtag3 = {"#Acne #AcneFree #antiaging #beautiful #beauty #beautytips #bodycare #Care #clearskin #cosmetics #Deals #eyes #fashion #gift #girl #giveaway #hair #haircare #health #healthy #lips #lipstick #lookbook #Mac #makeup", "#makeupaddict #makeupartist #model #Moisturizer #nails #natural #organic #selfie #sexy #Skin #skincare #spa #style #vegan #women"};

    /**
     * Four strings, the most of any category here; hashtag10 and hashtag12 have one each.
     */
    private String[] hashtag4 = {"#accessories #Adidas #Apparel #bag #Bargain #beauty #Bohemian #boho #bracelet #burton #clothes #clothing #Cuff #cute #Deals #design", "#designer #dress #earrings #fashion #fashionblogger #fashioninspo #fashionista #gift #gifts #giftsforhim #Glass #handmade", "#instafashion #Jackets #Jersey #jewelry #Ladyclothes #men #Menclothes #mensfashion #model #Necklace #ootd #Pendant #shirt #summerwear #todayiwore #trend #tshirt #tshirts", "#shoes #shop #shopping #Souvenir #Souvenirs #streetstyle #streetwear #style #stylegram #styleoftheday #stylish #urbanclothes #vintage #women #Womens #WomensClothing"};

    private String[] hashtag5 = {"#abs #bodybuilding #crossfit #diet #eatclean #exercise #FatLoss #fit #fitfood #fitlife #fitness #fitnessaddict #fitnessmotivation", "#fitquote #getfit #gethealthy #girlswholift #gym #gymlife #healing #health #healthtalk #healthy #healthylife #marathon #weightloss #wellness #win", "#Mat #meditate #meditation #motivation #muscle #noexcuses #nutrition #pilates #run #runner #runners #running #shoes #sport #Sports #sweat #trainhard #training #workout #yoga #yogapants #zen"};

    private String[] hashtag6 = {"#advice #amazing #baby #bridal #bride #brides #Christmas #couple #couples #cousins #cute #dating #divorce #engagement #engagementrings", "#events #family #friends #fun #gold #happy #health #home #inspiration #jewelry #kids #life #love #marriage #mom #onlinedating #parenting #people", "#relationship #relationships #romance #silver #single #sister #social #success #travel #vintage #wedding #weddingdress #weddinggown #weddingring #weddingrings #weddings #weddingshoes #women"};

    private String[] hashtag7 = {"#babies #baby #child #childcare #children #dad #dads #education #family #father #kids #love #Marriages #mom #momlife #moms #motherhood #MothersDay #parenting #parents #pregnancy #single #teens #adorable", "#babyshower #best #Blanket #boy #cozyhat #cute #gift #gifts #girl #handmade #hat #infant #kid #littles #newborn #toddlers #toys"};

    private String[] hashtag8 = {"#baking #chef #cleaneating #cook #cookbook #cooking #delicious #deliciousfood #dessert #desserts #diet #dinner #eathealthy #fitness #food #foodcoma #foodgasm #foodie #foodies #foodpic #foodporn #foodrecipes", "#foodstagram #fun #health #healthy #instafood #kitchen #love #lunch #menwhocook #nom #pizza #recipe #recipes #restaurant #snack #sushi #tasty #travel #vegan #wine #yum #yummy"};

    private String[] hashtag9 = {"#bodybuilding #Cancer #conscioushealthsolutions #diet #exercise #fatburning #FatLoss #fit #fitness #food #gym #health #Healthcare #healthy #healthyeating #healthyliving #lifestyle #medicine", "#motivation #news #nutrition #organic #protein #recipes #Solution #vegan #vitamin #weightloss #wellness #workout #yoga"};
    /**
     * Filled once in onCreate with the adapter for the chosen category; nothing else sets it.
     */
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_hashtag_details);

        LinearLayout admob_Banner = findViewById(R.id.admobBanner);
        // The ad request is made before the header and list are bound; what happens inside the
        // container is left to AdManagerGoogle.
        AdManagerGoogle.getInstance().loadAdMobBannerWithLoader(HashtagDetailsActivity.this, admob_Banner);

        // tvtitle, ivback and list are looked up once here and kept in fields for the click
        // listener and the extras handling below.
        tvtitle = findViewById(R.id.tvtitle);
        ivback = findViewById(R.id.ivback);
        list = findViewById(R.id.list);

        ivback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Calls the back handling inherited from AppCompatActivity directly. This class
                // does not override onBackPressed, so tapping the image behaves like the system
                // back action.
                HashtagDetailsActivity.super.onBackPressed();

            }
        });

        // With no extras at all, the title keeps whatever the layout gives it and the list gets no
        // adapter, so it is empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Used only as the header text; it plays no part in choosing which tags are shown.
            String hashtag = bundle.getString("hashtag");
            // Bundle.getInt returns 0 when the key is absent, so a caller that sets "hashtag" but
            // not "pos" gets the hashtag0 list.
            int pos = bundle.getInt("pos");
            // Logs the chosen position under the tag "mk"; nothing reads it back.
            Log.e("mk", "pos:-" + pos);
            tvtitle.setText(hashtag);
            // Maps pos to the array with the same number. For example, pos 11 reaches the branch
            // that passes hashtag11 with its three strings. A value below 0 or above 14 matches no
            // branch, so the title is still set but the list gets no adapter and shows nothing.
            if (pos == 0) {
                // The adapter gets the activity as its context and the chosen array. This branch
                // chain is the only place that decides which array is used.
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag0));

            } else if (pos == 1) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag1));
            } else if (pos == 2) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag2));
            } else if (pos == 3) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag3));
            } else if (pos == 4) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag4));
            } else if (pos == 5) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag5));
            } else if (pos == 6) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag6));
            } else if (pos == 7) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag7));
            } else if (pos == 8) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag8));
            } else if (pos == 9) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag9));
            } else if (pos == 10) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag10));
            } else if (pos == 11) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag11));
            } else if (pos == 12) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag12));
            } else if (pos == 13) {
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag13));
            } else if (pos == 14) {
                // Last case. Adding a category needs a new array field and a matching branch here,
                // since nothing else maps a number to an array.
                list.setAdapter(new DetailsHashtagAdapter(HashtagDetailsActivity.this, hashtag14));
            }
        }
    }
}
