/*
 * Shows a shuffled grid of remote images plus two banner images that link to other apps, above a
 * pager with a single tab. onCreate wires the views, starts LoadAllProductsTask when a network is
 * active, bumps the launch and visit counters, may show a rating dialog, and then calls
 * loadBanners. LoadAllProductsTask fills the static gridItems list in the background, then
 * shuffles it and builds the grid adapter and the pager. loadBanners reads
 * Activity_Home.otherItems; if that list is empty it runs LoadProductsTask, which fills the
 * Activity_Home lists and calls loadBanners again once otherItems has entries.
 */
package com.obroria.goodmorningimage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodnightimages.R;
import com.nostra13.universalimageloader.core.ImageLoader;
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

public class ScrollableTabsActivity extends AppCompatActivity {
	private Toolbar toolbar;
	TabLayout tabLayout;
	ViewPager viewPager;

	private ProgressDialog progressDialog;
	GridView gridView;
	ProductGridAdapter gridAdapter;
	// products JSONArray
	JSONArray products = null;
	// To show details and image
	private static String productsUrl = "http://imagehost.example/photos/get_all_products.php";
	// Creating JSON Parser object
	JsonParser jsonParser = new JsonParser();

	/**
	 * Shared list of grid entries, each a map with pid, name and uid; it is replaced on every
	 * onCreate, filled by LoadAllProductsTask, and read both by the adapter and by its click
	 * handler.
	 */
	public static ArrayList<HashMap<String, String>> gridItems;

	/**
	 * Grid image URLs are this prefix plus an entry's name; the banners use
	 * Activity_Home.imageBaseUrl instead.
	 */
	public static String imageBaseUrl = "http://imagehost.example/photos/image/";

	/**
	 * The callback returns false, so each message falls through to the Handler's own
	 * handleMessage; the field is replaced on every onCreate.
	 */
	public static Handler messageHandler;
	Dialog ratingDialog;

	ImageView secondBanner, firstBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scrollable_tabs);
		// Initializing Toolbar and setting it as the actionbar
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Must be reset before the task is started below, because the task appends to this list
		// and does not clear it.
		gridItems = new ArrayList<HashMap<String, String>>();

		// Initializing ViewPager
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		gridView = (GridView) findViewById(R.id.gridview);

		tabLayout = (TabLayout) findViewById(R.id.tabs);
		secondBanner = (ImageView) findViewById(R.id.bannr3);
		firstBanner = (ImageView) findViewById(R.id.bannr1);
		// The second banner opens the url of otherItems entry 1 and the first opens entry 0,
		// matching the images loadBanners puts into each view.
		secondBanner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Activity_Home.otherItems.get(1).get("url").toString()));
				startActivity(intent);
			}
		});
		firstBanner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Activity_Home.otherItems.get(0).get("url").toString()));
				startActivity(intent);
			}
		});

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		// The product task starts only when there is an active network; without one, the grid and
		// pager never get adapters.
		if (netInfo != null)
			this.new LoadAllProductsTask().execute();
		messageHandler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message message) {
				return false;
			}

		});
		// Both counters are incremented before the rating check, so the check sees this launch's
		// value.
		PhotoEditorApplication.setVisitCount(PhotoEditorApplication.getVisitCount() + 1);
		PhotoEditorApplication.setLaunchCount(PhotoEditorApplication.getLaunchCount() + 1);

		// With these ranges, the dialog appears on launch 3 (the only odd count from 2 to 4) and
		// on launches 10, 13, 16 and 19 (counts from 9 to 19 that leave remainder 1 when divided
		// by 3).
		if (PhotoEditorApplication.getLaunchCount() > 1 && PhotoEditorApplication.getLaunchCount() < 5) {
			if (PhotoEditorApplication.getLaunchCount() % 2 == 1) {
				showRateDialog().show();
			}
		} else if (PhotoEditorApplication.getLaunchCount() > 8 && PhotoEditorApplication.getLaunchCount() < 20) {
			if (PhotoEditorApplication.getLaunchCount() % 3 == 1) {
				showRateDialog().show();
			}
		}
		loadBanners();
	}

	/**
	 * Loads banner images from Activity_Home.otherItems, or fetches that list first when it is
	 * empty; LoadProductsTask calls back here after it has filled the list.
	 */
	public void loadBanners() {
		if (Activity_Home.otherItems.size() == 0) {
			new LoadProductsTask().execute();
			return;
		} else {
			// The banner is hidden when loading starts and becomes visible only on completion, so
			// a failed or cancelled load leaves it gone.
			final String product_url = Activity_Home.imageBaseUrl + Activity_Home.otherItems.get(0).get("name").toString();
			ImageLoader.getInstance().displayImage(product_url, firstBanner, Activity_Home.displayOptions, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					super.onLoadingCancelled(imageUri, view);
					firstBanner.setVisibility(View.GONE);

				}

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					super.onLoadingStarted(imageUri, view);
					firstBanner.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					super.onLoadingFailed(imageUri, view, failReason);
					firstBanner.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					super.onLoadingComplete(imageUri, view, bitmap);
					firstBanner.setVisibility(View.VISIBLE);

				}
			});
			// With a single entry, only the first banner is loaded.
			if (Activity_Home.otherItems.size() < 2)
				return;
			System.out.println("llllllll" + Activity_Home.imageBaseUrl + Activity_Home.otherItems.get(1).get("name").toString());
			final String product_url_1 = Activity_Home.imageBaseUrl + Activity_Home.otherItems.get(1).get("name").toString();
			ImageLoader.getInstance().displayImage(product_url_1, secondBanner, Activity_Home.displayOptions, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					super.onLoadingCancelled(imageUri, view);
					secondBanner.setVisibility(View.GONE);

				}

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					super.onLoadingStarted(imageUri, view);
					secondBanner.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					super.onLoadingFailed(imageUri, view, failReason);
					secondBanner.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					super.onLoadingComplete(imageUri, view, bitmap);
					secondBanner.setVisibility(View.VISIBLE);

				}
			});
		}
	}

	/**
	 * Builds an adapter with one HindiFragment tab titled HINDI; tabLayout.setupWithViewPager must
	 * run after this, so the tabs are created from this adapter's titles.
	 */
	private static void setupViewPager(ScrollableTabsActivity scrollableTabsActivity, ViewPager viewPager) {
		TabsPagerAdapter adapter = scrollableTabsActivity.new TabsPagerAdapter(scrollableTabsActivity.getSupportFragmentManager());
		Fragment hindiFragment = new HindiFragment();
		adapter.fragments.add(hindiFragment);
		adapter.titles.add("HINDI");
		viewPager.setAdapter(adapter);

	}

	/**
	 * Finishes this activity directly instead of using the default back handling.
	 */
	public void onBackPressed() {
		this.finish();
	}

	/***
	 * Adapter for the viewpager
	 */
	final class TabsPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Parallel lists in which a fragment and its tab title share an index; getPageTitle needs
		 * titles to be at least as long as fragments.
		 */
		final List<Fragment> fragments = new ArrayList<Fragment>();
		final List<String> titles = new ArrayList<String>();

		public TabsPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		// This method return the titles for the Tabs in the TabLayout
		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}

	/***
	 * Background Async Task to Load all product by making http request
	 */
	final class LoadAllProductsTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {

			return loadAllProducts();
		}

		@Override
		protected void onPostExecute(Object result) {
			// Closes the dialog opened in onPreExecute; when the visit count is above 1, the
			// repeat-visit hook runs.
			PhotoEditorApplication.dismissProgressDialog(progressDialog);
			if (PhotoEditorApplication.getVisitCount() > 1) {
				PhotoEditorApplication.onRepeatVisit();
			}
			// onPostExecute already runs on the UI thread, so this Runnable runs immediately.
			runOnUiThread(new Runnable() {
				public void run() {
					// The order changes on every load, and click positions refer to this shuffled
					// order.
					Collections.shuffle(gridItems);
					gridAdapter = new ProductGridAdapter(ScrollableTabsActivity.this, gridItems);
					gridView.setAdapter(gridAdapter);
					ScrollableTabsActivity.setupViewPager(ScrollableTabsActivity.this, viewPager);
					tabLayout.setupWithViewPager(viewPager);
				}
			});

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(ScrollableTabsActivity.this);
			progressDialog.setMessage("Loading Images. Please wait...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
			System.out.println("kk-->All Products:" + "kkkkkkkkkkkkkkkkkk ");
		}

		/**
		 * Fetches the product JSON and appends one map per product to gridItems; when success is
		 * not 1, it opens ErrorActivity with CLEAR_TOP, and it returns null in every case.
		 */
		private String loadAllProducts() {
			System.out.println("kk-->All Products:" + "kkkkkkkkkkkkkkkkkk ");
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// getting JSON string from URL
			JSONObject json = JsonParser.makeHttpRequest(productsUrl, "GET", params);

			json.toString();

			try {
				// Checking for SUCCESS TAG
				int success = json.getInt("success");

				// Each product must have pid, name and uid; a missing key throws JSONException,
				// which ends the loop and keeps only the entries added before it.
				if (success == 1) {
					// products found
					// Getting Array of Products
					products = json.getJSONArray("products");

					// looping through All Products
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);

						String pid = c.getString("pid");
						String name = c.getString("name");
						String uid = c.getString("uid");
						// Adding each child node to HashMap key => value
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("pid", pid);
						map.put("name", name);
						map.put("uid", uid);
						// adding HashList to ArrayList
						gridItems.add(map);
					}
				} else {
					// no products found
					Intent i = new Intent(getApplicationContext(), ErrorActivity.class);
					// Closing all previous activities
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}
	}

	/**
	 * Builds a centred, full-width rating dialog with a transparent background that the caller
	 * must show; it can be cancelled by back or by an outside touch, and both changing the rating
	 * and pressing the button cancel it and open the store page.
	 */
	private Dialog showRateDialog() {

		try {
			ratingDialog = new Dialog(this);
			ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			WindowManager.LayoutParams wmlp = ratingDialog.getWindow().getAttributes();
			wmlp.gravity = android.view.Gravity.CENTER;
			ratingDialog.getWindow().setAttributes(wmlp);
			ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			ratingDialog.getWindow().setGravity(Gravity.CENTER);

			ratingDialog.setCanceledOnTouchOutside(true);
			try {
				ratingDialog.setContentView(R.layout.popup_rate);
			} catch (Exception e) {
				e.printStackTrace();
			}

			ratingDialog.setCancelable(true);
			ratingDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final RatingBar ratingBar = (RatingBar) ratingDialog.findViewById(R.id.ratingBar);
		// In a RatingBar's progress drawable, layer 2 is the filled stars, layer 1 the secondary
		// progress and layer 0 the background, so filled stars take the accent colour and empty
		// ones take notselected.
		LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
		stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
		stars.getDrawable(1).setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
		stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.notselected), PorterDuff.Mode.SRC_ATOP);

		Button button = (Button) ratingDialog.findViewById(R.id.button);

		// A final alias lets the anonymous listeners below cancel this same dialog.
		final Dialog dialog = ratingDialog;
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
				dialog.cancel();
				ScrollableTabsActivity.this.openInPlayStore();
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInPlayStore();
				dialog.cancel();
			}
		});
		return ratingDialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the ad is shown, so each time ShowImage sets it, at most one
		// interstitial is shown, and only if one is already loaded.
		if (ShowImage.isCreated) {
			ShowImage.isCreated = false;
			if (InterstitialAdHelper.interstitialAd != null && InterstitialAdHelper.interstitialAd.isLoaded()) {
				InterstitialAdHelper.interstitialAd.show();
			}
		}
	}

	/**
	 * Grid adapter over the list it is given; onPostExecute passes gridItems, which the click
	 * handler also reads by position.
	 */
	public final class ProductGridAdapter extends BaseAdapter {

    private Context context;
		  ArrayList<HashMap<String, String>> items;
      LayoutInflater inflater;

    public ProductGridAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final ViewHolder viewHolder;
      // A new cell is inflated only when no recycled view is offered; recycled cells reuse the
      // ViewHolder stored in their tag.
      if (convertView == null) {
        viewHolder = new ViewHolder();

        convertView = inflater.inflate(R.layout.list_item, null);
        viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
        viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.loading);

        convertView.setTag(viewHolder);
      } else {
          viewHolder = (ViewHolder) convertView.getTag();

      }



			String image_url = imageBaseUrl + items.get(position).get("name").toString();

      // The progress bar is hidden on start, completion and failure, and is made visible only when
      // a load is cancelled.
      ImageLoader.getInstance().displayImage(image_url, viewHolder.imageView, Activity_Home.displayOptions, new SimpleImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
          super.onLoadingStarted(imageUri, view);
          viewHolder.progressBar.setVisibility(View.GONE);
        }
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
          super.onLoadingComplete(imageUri, view, bitmap);
          viewHolder.progressBar.setVisibility(View.GONE);
        }
        @Override
        public void onLoadingCancelled(String imageUri, View view) {
          super.onLoadingCancelled(imageUri, view);
          viewHolder.progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
          super.onLoadingFailed(imageUri, view, failReason);
          viewHolder.progressBar.setVisibility(View.GONE);
        }
      });


      viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          // key counts the earlier entries in gridItems that share this uid; for example, with
          // uids a, b, a, a, tapping position 3 gives key 2. The uid goes in as "Index" and the
          // key as the string "Key".
          String uid = items.get(position).get("uid");
          int key = 0;
          for (int i = 0; i < position; i++)
            if (gridItems.get(i).get("uid").equals(uid))
              key++;
          Intent intent = new Intent(context, ShowImage.class);
          intent.putExtra("Index", uid);
          intent.putExtra("Key", String.valueOf(key));
          context.startActivity(intent);
        }
			});

			return convertView;
		}
	}
	public final class ViewHolder{
    ImageView imageView;
    ProgressBar progressBar;

  }
	/**
	 * Tries the market: URI first and falls back to the web store URL when no app can handle it.
	 */
	protected void openInPlayStore() {
		final String appName = getPackageName();// package name of the app
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
					+ appName)));
		}
	}

	/***
	 * Background Async Task to Load all product by making http request
	 */
	public final class LoadProductsTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {

			return loadProducts();
		}

		/**
		 * Runs on the UI thread after loadProducts has filled the Activity_Home lists.
		 */
		@Override
		protected void onPostExecute(Object result) {
			runOnUiThread(new Runnable() {
				public void run() {
					// needsReload is set after every run; loadBanners is re-entered only when
					// otherItems is non-empty, so an empty result does not start another fetch.
					Activity_Home.needsReload = true;
					if (Activity_Home.otherItems.size() > 0)
						loadBanners();
				}
			});

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Sorts the fetched app entries into Activity_Home's featured, regular and banner lists,
		 * skipping this app and any app already installed; it always returns null.
		 */
		private String loadProducts() {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// getting JSON string from URL
			JSONObject json = JsonParser.makeHttpRequest(Activity_Home.productsUrl, "GET", params);

			System.out.println("All Products: " + json.toString());
			try {
				// Checking for SUCCESS TAG
				int success = json.getInt("success");

				if (success == 1) {
					// products found
					// Getting Array of Products
					products = json.getJSONArray("products");

					// looping through All Products
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);
						// Entries whose url contains this app's package name are skipped.
						if (c.getString("url").contains(getPackageName())) {
						} else {
							// The package name is the text after the first "=" with "&", "hl", "="
							// and "en" removed; for example, "…details?id=com.a.b&hl=en" splits to
							// "com.a.b&hl", which becomes "com.a.b".
							String packageName = c.getString("url").split("=")[1].replace("&", "")
									.replace("hl", "")
									.replace("=", "")
									.replace("en", "");
							boolean installed = isPackageInstalled(packageName);
							if (!installed) {
								System.out.println("llllllllllllllllllllllllllll>>>>>" + packageName);
								String uid = c.getString("uid");
								String name = c.getString("name");
								String url = c.getString("url");
								String appname = c.getString("appname");
								String icon = c.getString("icon");
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("uid", uid);
								map.put("name", name);
								map.put("url", url);
								map.put("appname", appname);
								map.put("icontype", icon);

								// Entries with icon 1 and uid 1, 2 or 3 go to featuredItems, other
								// entries with icon 1 go to items, and every other icon value goes
								// to otherItems, which feeds the banners.
								if (Integer.parseInt(icon) == 1) {
									if (Integer.parseInt(uid) == 1 || Integer.parseInt(uid) == 2 || Integer.parseInt(uid) == 3) {
										Activity_Home.featuredItems.add(map);
									} else {
										Activity_Home.items.add(map);
									}
								} else {
									Activity_Home.otherItems.add(map);
								}
							}
						}
					}
			    // The regular and banner lists are shuffled, but featured entries are not;
			    // inserting each at index 0 reverses their order, so f1, f2, f3 end up at the
			    // front as f3, f2, f1.
			    Collections.shuffle(Activity_Home.items);
					Collections.shuffle(Activity_Home.otherItems);
					for (int i = 0; i < Activity_Home.featuredItems.size(); i++) {
						Activity_Home.items.add(0, Activity_Home.featuredItems.get(i));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}
	}
	/**
	 * Returns true when the PackageManager finds the package and false when it throws
	 * NameNotFoundException.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
}
