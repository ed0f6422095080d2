/*
 * Runs the app's main menu. A background task fetches a JSON list of promoted apps from a server,
 * drops this app and apps already installed, sorts the rest into static lists, and shows them in a
 * three-column grid. On creation it also records the screen size that grid holders read, shows or
 * loads an interstitial ad, and schedules a daily 07:00 broadcast to AlarmReceiver. Back opens the
 * exit screen, and the static handler here answers that screen's 111 with 222 and finishes. The
 * buttons lead to image browsing, favourites, recommendations, settings and the store page.
 */
package com.obroria.goodmorningimage;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.commonclasses.AlarmReceiver;
import com.obroria.goodmorningimage.commonclasses.CommonUtils;
import com.obroria.goodmorningimage.commonclasses.Setting;
import com.obroria.goodnightimages.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class Activity_Home extends Activity implements View.OnClickListener{

	Button goToImageButton, rateUsButton, favouriteButton, recommendButton, statusButton;
	Button moreButton;
	GridView gridView;

	ImageLoader imageLoader;
	/**
	 * Static so other screens can reuse the same icon-placeholder and caching options.
	 */
	public static DisplayImageOptions displayOptions;
	private final int permissionRequestCode = 10001;


	public static InterstitialAd interstitialAd;

	private int columns = 3;
	/**
	 * Filled by loadGrid from items; entry i of each list describes the same app, and the adapter
	 * and holders read them by position.
	 */
	private ArrayList<String> gridimages = new ArrayList<String>();
	private ArrayList<String> appname = new ArrayList<String>();
	private ArrayList<String> web_url = new ArrayList<String>();

	JsonParser jsonParser = new JsonParser();
	JSONArray products = null;

	/**
	 * Image URLs are imageBaseUrl plus an entry's "name"; productsUrl returns the JSON whose
	 * "success" and "products" fields fetchProducts reads.
	 */
	public static String imageBaseUrl = "http://promo-server.example/newmarketing/image/",
			productsUrl = "http://promo-server.example/newmarketing/get_all_products.php";
	/**
	 * items holds the grid entries, with featured ones first. featuredItems holds icontype 1
	 * entries with uid 1, 2 or 3, and otherItems holds entries of any other icontype. The exit
	 * screen reads items directly.
	 */
	public static ArrayList<HashMap<String, String>> items,featuredItems,otherItems;

	/**
	 * Incremented once per featured entry found by fetchProducts.
	 */
	int adsCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home);

		// New lists on each creation, so a recreated activity does not append to the previous
		// fetch's entries.
		items = new ArrayList<HashMap<String, String>>();
		featuredItems = new ArrayList<HashMap<String, String>>();
		otherItems = new ArrayList<HashMap<String, String>>();

	 	gridView = (GridView) findViewById(R.id.gride);

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.icons);
		builder.showImageOnFail(R.drawable.icons);
		builder.showImageOnLoading(R.drawable.icons);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		displayOptions = builder.build();


		goToImageButton = (Button)findViewById(R.id.go_to_image);
		rateUsButton = (Button)findViewById(R.id.RateUs);
		favouriteButton = (Button)findViewById(R.id.My_FAVOURITE);
		recommendButton = (Button)findViewById(R.id.Recommend);
		statusButton = (Button)findViewById(R.id.STATUS);
		moreButton = (Button)findViewById(R.id.More);








		goToImageButton.setOnClickListener(this);
		rateUsButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		recommendButton.setOnClickListener(this);
		favouriteButton.setOnClickListener(this);
		statusButton.setOnClickListener(this);

		// Must be set before any grid holder is created, because holders on both screens size
		// their cards from screenWidth.
		CommonUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
		CommonUtils.screenHeight = getResources().getDisplayMetrics().heightPixels;

		// With no active network the fetch is skipped and the grid stays empty.
		if (isNetworkAvailable()) {
			new ProductLoadTask().execute();
		}

		// Reuses the shared interstitial when it is already loaded; otherwise it loads one for
		// this screen and shows it as soon as onAdLoaded fires.
		if (AdsManager.instance != null && AdsManager.instance.interstitial.isLoaded()) {
			AdsManager.instance.showAd();
		} else {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);

			interstitialAd.setAdListener(new ContextAdListener(this) {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitialAd.show();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
				}
			});
		}


		// Message 111 from the exit screen: close it, then finish this screen.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// The 222 goes through the exit screen's static handler, which that screen assigns
				// when it is created. Returning false lets the Handler's own handleMessage see the
				// message as well.
				if (msg.what == 111) {
					Message m = new Message();
					m.what = 222;
					Activity_Exit.handler.sendMessage(m);
					finish();
				}
				return false;
			}
		});
		// Writes today's day of month to the application's saved day only when it differs from the
		// stored one.
		int day_of_today_date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		Logger.log(">>>>>....today ="+day_of_today_date);
		if(PhotoEditorApplication.getSavedDay()!=day_of_today_date) {
			PhotoEditorApplication.setSavedDay(day_of_today_date);
			Logger.log(">>>>>....get date of saved in shared preferences ="+PhotoEditorApplication.getSavedDay());
		}
		Logger.log(">>>>>....alarm set");
		// Targets 07:00:00 today, or tomorrow if that moment has passed. At 09:15 the first alarm
		// is 07:00 the next day; at 06:30 it is 07:00 the same day.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 7);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		if (calendar.before(Calendar.getInstance())) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		Intent intent = new Intent(this, AlarmReceiver.class);
		// Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on every launch,
		// so setRepeating replaces the earlier alarm instead of adding another; it then fires once
		// a day.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);


	}

	/**
	 * Static so the exit screen can send 111 here; it is replaced on each creation.
	 */
	public static Handler handler;

	@Override
	public void onBackPressed() {
		// This activity stays in the back stack; the exit screen decides whether both close.
		startActivity(new Intent(Activity_Home.this, Activity_Exit.class));
	}

	/**
	 * Checks only that an active network is reported, not that it is connected or can reach the
	 * server.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	@Override
	public void onClick(View v) {

		if(v == rateUsButton){
			Intent intent = new Intent(Activity_Home.this, Setting.class);
			startActivity(intent);
		}else if(v == moreButton){
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://play.google.com/store/apps/developer?id="+getResources().getString(R.string.developerName)));
			startActivity(i);
		}else if(v == goToImageButton){
			// Image browsing needs a network and both storage permissions. When the permissions
			// are missing, EasyPermissions shows the rationale and requests them under
			// permissionRequestCode instead of opening the screen.
			if (isNetworkAvailable()) {
				String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
				if (EasyPermissions.hasPermissions(Activity_Home.this, perms)) {
					Intent intent = new Intent(Activity_Home.this,	ScrollableTabsActivity.class);
					startActivity(intent);
				} else
					EasyPermissions.requestPermissions(Activity_Home.this, "Give storage permission to share or download image", permissionRequestCode, perms);
			} else {
				Toast.makeText(getApplicationContext(), "Internet Not Available", Toast.LENGTH_SHORT).show();
			}

		}if(v == favouriteButton){
			// Favourites open without any network check.
			Intent intent = new Intent(Activity_Home.this,
					MyImageViewer.class);
			startActivity(intent);
		}else if(v == recommendButton){
			if (isNetworkAvailable()) {
				Intent intent = new Intent(Activity_Home.this,ScrollableTabsActivity1.class);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "Internet Not Available",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Handing the result to EasyPermissions lets the library process the answer to the request
		// made in onClick.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}


//ADapter

	public final class HomeGridAdapter extends RecyclerView.Adapter {
		/**
		 * The grid size follows this image-name list, while labels come from the activity's
		 * appname list at the same position.
		 */
		ArrayList<String> imageUrl = new ArrayList<String>();
		private Context context;
		public HomeGridAdapter(Context context, ArrayList<String> image) {
			this.context = context;
			imageUrl = image;
		}
		@Override
		public int getItemCount() {
			Logger.log("JSON....url lenth = "+imageUrl.size());
			return imageUrl.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			final View view = layoutInflater.inflate(R.layout.gridview_item_ads, null);
			return new HomeViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

			((HomeViewHolder)holder).tv.setText(appname.get(position));

			Logger.log("JSON..URL....seting ....position = "+position+"::...url... = "+imageUrl.get(position));

			// The full URL is imageBaseUrl plus the entry's "name"; the listener only keeps the
			// library's default behaviour.
			ImageLoader.getInstance().displayImage(Activity_Home.imageBaseUrl + imageUrl.get(position),((HomeViewHolder)holder).img, displayOptions, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					super.onLoadingStarted(imageUri, view);
				}
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					super.onLoadingComplete(imageUri, view, bitmap);
				}
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					super.onLoadingFailed(imageUri, view, failReason);
				}
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					super.onLoadingCancelled(imageUri, view);
				}
			});
		}

	}

	public final class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView img;
		TextView tv;
		CardView cardView;

		public HomeViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
			img = (ImageView) view.findViewById(R.id.android_gridview_image_ads);
			tv = (TextView) view.findViewById(R.id.appname_gridview_ads);
			cardView = (CardView) view.findViewById(R.id.card_view_ads_item);
			// Same sizing as the exit grid. With screenWidth 720 the card is (int)(720/3.5)=205
			// wide and (int)(720/3.35)=214 tall, and the icon is 720/6=120 square.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
			params.width = (int) (CommonUtils.screenWidth / 3.5);
			params.height = (int) (CommonUtils.screenWidth / 3.35);

			LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) img.getLayoutParams();
			params1.width = CommonUtils.screenWidth / 6;
			params1.height = CommonUtils.screenWidth / 6;
		}

		@Override
		public void onClick(View v) {
			// The position indexes web_url. The flags open the link in a separate task with no
			// history entry, and ActivityNotFoundException leads to a retry with a plain view
			// intent.
			int pos = getAdapterPosition();
			try {
				String str = web_url.get(pos);
				Uri uri = Uri.parse(str);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web_url.get(pos))));
			}
		}
	}


	 /**
	  * Runs fetchProducts off the main thread, then loadGrid once it returns. onPostExecute
	  * already runs on the main thread, so runOnUiThread there executes at once.
	  */
	 final class ProductLoadTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected Object doInBackground(Object... params) {

			return fetchProducts();
		}

		@Override
		protected void onPostExecute(Object result) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					loadGrid();
				}
			});
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}


	/**
	 * Sends a GET with no parameters, and walks "products" only when "success" is 1. Results land
	 * only in the static lists, and the return value is always null. A JSONException is printed,
	 * and whatever was added before it stays.
	 */
	private String fetchProducts() {
		ArrayList<NameValuePair> params = new ArrayList<>();
		JSONObject json = jsonParser.makeHttpRequest(productsUrl, "GET", params);
		System.out.println("All Products: " + json.toString());
		try {
			int success = json.getInt("success");
			if (success == 1) {
				products = json.getJSONArray("products");

				for (int i = 0; i < products.length(); i++) {
					JSONObject cjson = products.getJSONObject(i);
					// Entries whose url contains this app's package name are skipped, so the app
					// never lists itself.
					if (!cjson.getString("url").contains(getPackageName())) {

						// Derive the package name from the store URL's query string.
						String[] result = cjson.getString("url").split("=");

						// Takes the text after the first "=" and strips "&", "hl", "=" and "en".
						// For "...details?id=com.example.app&hl=en" the split gives
						// "...details?id", "com.example.app&hl" and "en"; piece 1 becomes
						// "com.example.apphl", then "com.example.app".
						String packageName = result[1].replace("&", "");
						packageName = packageName.replace("hl", "");
						packageName = packageName.replace("=", "");
						packageName = packageName.replace("en", "");

						// Apps already present on the device are left out.
						if (!isPackageInstalled(packageName)) {

							System.out.println("llllllllllllllllllllllllllll>>>>>" + packageName);

							String uid = cjson.getString("uid");
							String name = cjson.getString("name");
							String url = cjson.getString("url");
							String appname = cjson.getString("appname");
							String icon = cjson.getString("icon");

							HashMap<String, String> map = new HashMap<String, String>();
							map.put("uid", uid);
							map.put("name", name);
							map.put("url", url);
							map.put("appname", appname);
							map.put("icontype", icon);

							boolean is_add_id=false;

							// Sorting rule: icontype 1 with uid 1, 2 or 3 goes to featuredItems
							// and increments adsCount; any other icontype 1 entry goes to items;
							// all other icontypes go to otherItems.
							if(Integer.parseInt(icon) == 1) {
								if(Integer.parseInt(uid) == 1 || Integer.parseInt(uid) == 2 || Integer.parseInt(uid) == 3) {
									is_add_id = true;
								}

								if(!is_add_id){
									items.add(map);
								}else{
									adsCount++;
									featuredItems.add(map);
								}

							} else{
								otherItems.add(map);
							}
						}
					}

				}
				// After the shuffle, each featured entry is inserted at index 0, so they end up on
				// top in reverse order: featured [A, B] over shuffled [x, y] gives [B, A, x, y].
				Collections.shuffle(items);
				Collections.shuffle(otherItems);

				for (int i = 0; i < featuredItems.size(); i++) {
					items.add(0,featuredItems.get(i));
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Appends every entry of items to the three parallel lists, then sets a new adapter on the
	 * 3-column grid; an exception is printed and ends the rebuild.
	 */
	void loadGrid() {

		try {
			for (int i = 0; i < items.size(); i++) {
				appname.add(items.get(i).get("appname"));
				gridimages.add(items.get(i).get("name"));
				web_url.add(items.get(i).get("url"));
			}

			GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);
			RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(gridLayoutManager);
			HomeGridAdapter adapter = new HomeGridAdapter(this, gridimages);
			recyclerView.setAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}




	/**
	 * Checked in onResume; when it is true, the flag is cleared and loadGrid runs again.
	 */
	public static boolean needsReload = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (needsReload) {
			needsReload = false;
			loadGrid();
		}
	}


    /**
     * getPackageInfo throws NameNotFoundException for a package that is absent on this device,
     * which maps to false; a found package maps to true.
     */
    private boolean isPackageInstalled(String packagename){
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try{
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
    }


}
