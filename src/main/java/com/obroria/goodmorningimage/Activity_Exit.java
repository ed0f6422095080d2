/*
 * Shows a quit-confirmation screen opened from the home screen. It offers to quit, stay, or open
 * the developer's store page, and shows a grid of promoted apps copied from the list the home
 * screen fetched. Quitting is a handshake between two static handlers. This screen sends 111 to
 * the home screen, the home screen replies with 222 and finishes, and 222 makes this screen finish
 * too. A second back press within two seconds starts the same handshake. Tapping a grid tile opens
 * that app's link from a URL list kept in step with the image list.
 */
package com.obroria.goodmorningimage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obroria.goodmorningimage.commonclasses.CommonUtils;
import com.obroria.goodnightimages.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Its own click listener serves only the three text buttons; grid tiles use ExitViewHolder's
 * listener instead.
 */
public class Activity_Exit extends Activity implements View.OnClickListener{

	TextView yesButton,noButton,moreButton;
	int counter=0;
	AdView adView;
	GridView gridView;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	CardView cardView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_exit);
		gridView = (GridView) findViewById(R.id.gride);

		// The loader is a process-wide singleton, so this is the same instance the home screen
		// sets up.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// The app icon stands in while an image loads, when its URI is empty and when loading
		// fails; memory and disk caching let reopened tiles skip the network.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.icons);
		builder.showImageOnFail(R.drawable.icons);
		builder.showImageOnLoading(R.drawable.icons);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		displayOptions = builder.build();

		
		yesButton = (TextView)findViewById(R.id.yes);
		noButton = (TextView)findViewById(R.id.no);
		moreButton = (TextView)findViewById(R.id.More);
		cardView = (CardView) findViewById(R.id.card_view_ads_item_trending);


		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		
		// nextInt(2) returns 0 or 1, so about half of the openings show the shared interstitial,
		// and only when AdsManager already holds a loaded one.
		Random random = new Random();
		if(random.nextInt(2)==1)
			if (AdsManager.instance != null)
				if(AdsManager.instance.interstitial.isLoaded())
					AdsManager.instance.showAd();
		
		// Must follow setContentView, because it looks up the RecyclerView in this layout.
		loadAds();
		// Message 222 from the home screen closes this screen.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 222)
					finish();
				return false;
			}
		});


		// The banner loads in the background; an exception thrown inside the try block is
		// swallowed so the screen still opens.
		adView = (AdView)findViewById(R.id.ads);
		// Create an ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build();

		  // Start loading the ad in the background.
			 
		adView.loadAd(adRequest2);
		try{
			adView.loadAd(adRequest2);
			}catch(Exception e){};
	}

	/**
	 * Static so the home screen can post 222 here without holding this activity; it is replaced
	 * each time this screen is created.
	 */
	public static Handler handler;

	/**
	 * Copies appname, name and url from each entry of the home screen's static items list into
	 * three parallel lists, so index i of each describes the same app, then binds a 3-column grid.
	 * Any exception, for example items being null, is printed and stops the grid setup.
	 */
	private void loadAds() {

		try {
			Logger.log("JSON...i =   HomeScreen.add1_100  = " + Activity_Home.items);
			for (int i = 0; i < Activity_Home.items.size(); i++) {
				appname.add(Activity_Home.items.get(i).get("appname"));
				gridimages.add(Activity_Home.items.get(i).get("name"));
				web_url.add(Activity_Home.items.get(i).get("url"));
			}
			GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);
			RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(gridLayoutManager);
			ExitGridAdapter adapter = new ExitGridAdapter(this, gridimages);
			recyclerView.setAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ADapterCustom
	ArrayList<String> gridimages = new ArrayList<String>();
	ArrayList<String> appname = new ArrayList<String>();
	ArrayList<String> web_url = new ArrayList<String>();
	/**
	 * Each card is sized to about screenWidth / 3.5 in ExitViewHolder, so three fit across a row.
	 */
	private int columns = 3;

	/**
	 * Item count comes from the image-name list; labels and click targets are read from the
	 * activity's appname and web_url lists at the same position.
	 */
	public final class ExitGridAdapter extends RecyclerView.Adapter {
		ArrayList<String> imageUrl = new ArrayList<String>();
		private Context context;

		public ExitGridAdapter(Context context, ArrayList<String> image) {
			this.context = context;
			imageUrl = image;

		}

		@Override
		public int getItemCount() {
			Logger.log("JSON....url lenth = " + imageUrl.size());
			return imageUrl.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			final View view = layoutInflater.inflate(R.layout.gridview_item_ads, null);
			return new ExitViewHolder(view);

		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

			((ExitViewHolder) holder).tv.setText(appname.get(position));


			// The full URL is the home screen's imageBaseUrl followed by the entry's "name" value;
			// displayOptions supplies the icon placeholder and the caching.
			ImageLoader.getInstance().displayImage(Activity_Home.imageBaseUrl + imageUrl.get(position), ((ExitViewHolder) holder).img, displayOptions, new SimpleImageLoadingListener() {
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

	public final class ExitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView img;
		TextView tv;
		CardView cardView;

		public ExitViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
			img = (ImageView) view.findViewById(R.id.android_gridview_image_ads);
			tv = (TextView) view.findViewById(R.id.appname_gridview_ads);
			cardView = (CardView) view.findViewById(R.id.card_view_ads_item);
			// Sizes come from the width the home screen recorded. With 1080 pixels the card is
			// (int)(1080/3.5)=308 wide and (int)(1080/3.35)=322 tall, and the icon is 1080/6=180
			// square. The casts require a FrameLayout parent for the card and a LinearLayout
			// parent for the image.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
			params.width = (int) (CommonUtils.screenWidth / 3.5);
			params.height = (int) (CommonUtils.screenWidth / 3.35);

			LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) img.getLayoutParams();
			params1.width = CommonUtils.screenWidth / 6;
			params1.height = CommonUtils.screenWidth / 6;
		}

		@Override
		public void onClick(View v) {
			// The adapter position indexes web_url, which lines up with the image list.
			int pos = getAdapterPosition();
			try {
				String str = web_url.get(pos);

				Uri uri = Uri.parse(str);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// The flags open the link in its own task and keep the opened screen out of
				// history; if no activity accepts this intent, the catch retries with a plain view
				// intent.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web_url.get(pos))));
			}

		}

	}

		
		/**
		 * The first press only sets backPressedOnce and shows a toast. A second press while the
		 * flag is set sends 111 to the home screen and finishes, then super.onBackPressed also
		 * runs. If the home handler is null, super.onBackPressed alone closes this screen.
		 */
		@Override
		public void onBackPressed() {
			if (backPressedOnce) {
				if (Activity_Home.handler != null) {
					Message m = new Message();
					m.what = 111;
					Activity_Home.handler.sendMessage(m);
					finish();
				}
				super.onBackPressed();
				return;
			}

			this.backPressedOnce = true;
			Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

			// Clears the flag after 2000 ms, so two presses 2.5 s apart each count as a first
			// press.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					backPressedOnce = false;
				}
			}, 2000);
		}

		boolean backPressedOnce = false;

		@Override
		public void onClick(View v) {
			// Yes asks the home screen to start the 111/222 handshake; with no home handler it
			// only closes this screen.
			if(v == yesButton){
				Message m = new Message();
				m.what = 111;
				if(Activity_Home.handler != null)
					Activity_Home.handler.sendMessage(m);
				else
					finish();
			}else if(v == noButton){
				// No simply closes this screen, and the home screen below it is shown again.
				finish();

			}else if(v == moreButton){
				// The developer id in the store address comes from the developerName string
				// resource.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/developer?id="+getResources().getString(R.string.developerName)));
				startActivity(i);
			}
		}
}
