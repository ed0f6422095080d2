package com.obroria.goodmorningimage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodnightimages.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScrollableTabsActivity1 extends AppCompatActivity {

    public static ArrayList<HashMap<String, String>> products;
    public static Handler handler;
    public static String imageBaseUrl = "http://promo-server.example/catalog/image/";
    public static String productsUrl = "http://promo-server.example/catalog/get_all_products.php";
    TabLayout tabLayout;
    ProgressDialog progressDialog;
    JsonParser jsonParser = new JsonParser();
    JSONArray productArray = null;
    ViewPager viewPager;
    ImageView bannerView3, bannerView1;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    GridView gridView;
    private Toolbar toolbar;
    public static ArrayList<HashMap<String, String>> imageList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrollable_tabs1);
        AdsManager adsManager = AdsManager.instance;
        // The ad is shown only if the manager exists and its interstitial has already finished
        // loading. Nothing waits for it to load.
        boolean adloaded=false;
        if (adsManager != null) {
            if (adsManager.interstitial.isLoaded()) {

                adloaded = true;
            }
        }
        if(adloaded){
            AdsManager.instance.showAd();
        }


        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(ScrollableTabsActivity1.this));
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.drawable.image1);
        builder.showImageOnFail(R.drawable.image1);
        builder.showImageOnLoading(R.drawable.image1);

        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        displayOptions = builder.build();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ScrollableTabsActivity1.imageList = new ArrayList<HashMap<String, String>>();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        gridView = (GridView) findViewById(R.id.gridview);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The list is recreated on every onCreate, which replaces the previous contents.
        products = new ArrayList<HashMap<String, String>>();

        bannerView3 = (ImageView) findViewById(R.id.bannr3);
        bannerView1 = (ImageView) findViewById(R.id.bannr1);
        bannerView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This banner opens item 1 of otherItems, the same item whose image is loaded into
                // it in onPostExecute.
                String url = Activity_Home.otherItems.get(1).get("url").toString();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        bannerView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This banner opens item 0, matching the image loaded into bannerView1.
                String url = Activity_Home.otherItems.get(0).get("url").toString();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This only checks that a network exists. Without one, the task never runs, so no tabs or
        // banners are set up.
        boolean isConnected = cm.getActiveNetworkInfo() != null;
        if (isConnected) {
            new LoadProductsTask().execute();
        }

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        break;

                    case 1:


                        break;
                }

                return false;
            }
        });

        // The count goes up on every onCreate, which includes recreation after a configuration
        // change.
        PhotoEditorApplication.setVisitCount(PhotoEditorApplication.getVisitCount() + 1);
    }


    @Override
    public void onBackPressed() {

        // This closes the screen directly instead of using the default back handling.
        finish();

    }
    @Override
    protected void onResume() {
        super.onResume();

    }


    // Downloads the product list, then sets up the tabs and banners
    final class LoadProductsTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ScrollableTabsActivity1.this);
            progressDialog.setMessage("Loading Images. Please wait...");
            progressDialog.setIndeterminate(false);
            // The dialog cannot be dismissed by the user, so it stays until onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object... param) {

            Object object = fetchProducts();

            return object;
        }

        @Override
        protected void onPostExecute(Object object) {
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this block at
            // once.
            runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                    TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
                    // Tab titles are padded with spaces on both sides.
                    adapter.addFragment(new NewFragment(), "  NEW  ");
                    adapter.addFragment(new HotFragment(), "  HOT  ");
                    adapter.addFragment(new PopularFragment(), "  POPULAR  ");
                    adapter.addFragment(new GameFragment(), "  GAME  ");
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // The tabs are set up before this check, so they appear even when there are no
                    // banner items.
                    if (Activity_Home.otherItems.isEmpty())
                        return;
                    ImageLoader.getInstance().displayImage(Activity_Home.imageBaseUrl + Activity_Home.otherItems.get(0).get("name").toString(), bannerView1, displayOptions, new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            super.onLoadingStarted(imageUri, view);

                            // The banner stays hidden while loading, on failure and on cancel. It
                            // becomes visible only once the image has loaded.
                            bannerView1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);

                            bannerView1.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);

                            bannerView1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);

                            bannerView1.setVisibility(View.GONE);
                        }
                    });
                    // The second banner needs at least two items in otherItems.
                    if (Activity_Home.otherItems.size() < 2)
                        return;
                    ImageLoader.getInstance().displayImage(Activity_Home.imageBaseUrl + Activity_Home.otherItems.get(1).get("name").toString(), bannerView3, displayOptions, new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            super.onLoadingStarted(imageUri, view);

                            bannerView3.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);

                            bannerView3.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);

                            bannerView3.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);

                            bannerView3.setVisibility(View.GONE);
                        }
                    });

                }
            });
        }

        private String fetchProducts() {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The params list is empty, so the request carries no extra parameters.
            JSONObject jsonObject = JsonParser.makeHttpRequest(productsUrl, "GET", params);
            System.out.println("All Products: " + jsonObject.toString());

            // Check your log cat for JSON response
            try {
                int success = jsonObject.getInt("success");
                if (success == 1) {
                    productArray = jsonObject.getJSONArray("products");
                    for (int i = 0; i < productArray.length(); i++) {
                        JSONObject c = productArray.getJSONObject(i);
                        // Entries whose url contains this app's own package name are skipped, so
                        // this app never lists itself.
                        if (!c.getString("url").contains(getPackageName())) {
                            String uid = c.getString("uid");
                            String name = c.getString("name");
                            String appname = c.getString("appname");
                            String url = c.getString("url");
                            HashMap<String, String> map = new HashMap<String, String>();
                            if (!c.getString("url").contains(getPackageName())) {

                                // Takes the text after the first "=", then strips "&", "hl", "="
                                // and "en". For "...?id=com.foo.app&hl=en", split gives
                                // "com.foo.app&hl", which becomes "com.foo.apphl" and then
                                // "com.foo.app".
                                String urlPackage=c.getString("url").split("=")[1].replace("&","").replace("hl","").replace("=","").replace("en","");
                                // Only apps not already installed on the device are kept.
                                if(!isPackageInstalled(urlPackage)){

                            map.put("uid", uid);
                            map.put("name", name);
                            map.put("appname", appname);
                            map.put("url", url);
                            products.add(map);
                                }
                            }
                        }
                    }
                    System.out.println("lllllllll>>.." + products.size());
                    // The kept entries are put in random order on every load.
                    Collections.shuffle(products);
                } else {

                    Intent intent = new Intent(getApplicationContext(),
                            ErrorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result is always null. The work happens through the side effect of filling
            // products.
            return null;
        }
    }
    /**
     * Any package the PackageManager can find counts as installed. A missing name returns false
     * instead of throwing.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Keeps fragments and titles in two parallel lists that share indices.
     */
    final class TabsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();

        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Both lists grow together, so the title at a given position belongs to the fragment at
         * that position.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
