/*
 * Runs the app's home screen: it wires buttons to sharing, the Setting screen, saved images, the
 * frame chooser and the developer's store page, and shows a banner ad when a network is up. When
 * online it fetches a JSON list of promoted apps with Volley, keeps entries for this slot that are
 * neither this app nor already installed, and shows them in a three-column grid whose taps open
 * their store pages. Each launch raises an open count kept by PhotoEditorApplication, which
 * decides when the rating dialog appears; onResume may show it again or try an interstitial.
 * onActivityResult turns a gallery pick (code 2) or a camera shot (code 1) into a MainActivity
 * launch.
 */
package com.obroria.goodmorningimage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.app.SlideAdapter;
import com.obroria.goodmorningimage.circleindicator.CirclePageIndicator;
import com.obroria.goodmorningimage.commonclasses.AdScreen;
import com.obroria.goodmorningimage.commonclasses.CommonUtils;
import com.obroria.goodmorningimage.commonclasses.Setting;
import com.obroria.goodmorningimage.frame.ChooseFrameActivity;
import com.obroria.goodmorningimage.model.SlideItem;
import com.obroria.goodnightimages.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity
{

	
	/**
	 * Set in onActivityResult to the picked or captured image, then handed on to MainActivity.
	 */
	private Uri selectedUri;

	private ImageView galleryImage;
	
	private Button footerButton ;
	
	private ImageButton shareButton,rateButton,myWorkButton;
	Button moreButton;
	private AdView adView ;
	
	
	
	CommonUtils commonUtils = CommonUtils.getInstance();
	private  boolean loaded = false; 
	
	/**
	 * Public and static so other screens can post message 111 to close this one; it is reassigned
	 * on each onCreate, so it always points at the latest instance's handler.
	 */
	public static Handler handler ;
	
	/**
	 * Parallel lists filled together from the ad JSON: index i in each describes the same promoted
	 * app, which AdAdapter and AdViewHolder rely on when they read names, image URLs and package
	 * names by position.
	 */
	ArrayList<String> imageUrls = new ArrayList<>();
	ArrayList<String> names = new ArrayList<>();
	ArrayList<String> packageUrls = new ArrayList<>();
	
	private String categoryUrl = "http://www.promo-host.example/Adminpanel/CategoryJson.php?category";
	private String productUrl = "http://www.promo-host.example/Adminpanel/CategoryJson.php?product&id=";
	/**
	 * Prefix joined with each entry's image field to build the thumbnail URL.
	 */
	String imageBaseUrl = "http://www.promo-host.example/Adminpanel/image/";
	private String adzUrl = "http://www.promo-host.example/Adminpanel/CategoryJson.php?adz";
	private String playStoreUrl = "https://play.google.com/store/apps/details?id=";
	/**
	 * Column count of the promoted-app grid.
	 */
	int spanCount = 3;
	/**
	 * Only ad JSON entries whose sloatid equals this value are listed.
	 */
	int slotId = 21;
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_chnges);
		// Requests the interstitial up front with the inter_ad string resource; showInterstitialAd
		// at the end of onCreate shows it only if it already reports loaded.
		InterstitialAdHelper.loadInterstitial(this.getResources().getString(R.string.inter_ad), this);
		footerButton=(Button)findViewById(R.id.btnfooter);
		shareButton=(ImageButton)findViewById(R.id.imgShare);
		rateButton=(ImageButton)findViewById(R.id.imgRate);
		// The rate button opens the Setting screen, not the rating dialog.
		rateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(HomeActivity.this,Setting.class);
				startActivity(intent);
				
			}
		});
		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The store link is built from this app's own package name, so the shared text
				// matches whatever package id the app is installed under.
				String shareBody = "Hey,I'm using this "+getResources().getString(R.string.app_name)+" app and it is awesome.Just Install this app from PlayStore : "+"https://play.google.com/store/apps/details?id="+getPackageName();
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via..."));
				
				
			}
		});
		
		adView = (AdView) findViewById(R.id.ad_view);
		
		// Message 111 asks this screen to close
		handler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what == 111)
				{
					Logger.log("CLOSE....get inihaldler");
					finish();
				}
				// Returning false lets the Handler run its own handleMessage as well; the plain
				// Handler built here does nothing there.
				return false;
			}
		});
		// Get Screen Resolution
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// Screen size goes into static CommonUtils fields that AdViewHolder and AdAdapter later
		// divide to size grid cards and thumbnails, so it has to be stored before the ad list
		// arrives.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		CommonUtils.screenWidth = displayMetrics.widthPixels;
		CommonUtils.screenHeight = displayMetrics.heightPixels;
		ArrayList<SlideItem> slides = new ArrayList<SlideItem>();
		new SlideAdapter(this, slides);
		
		CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.mainFragmentViewPagerBullets);
		float radius = 6.0f;
		// Converts a 6dp bullet radius to pixels and rounds it; at density 3.0 this gives 18px.
		indicator.setRadius(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics())));
		
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
		boolean isNetwork = true;
		// Connected-or-connecting counts as online here, looser than isNetworkAvailable, which
		// needs a full connection.
		if (netInfo == null || !netInfo.isConnectedOrConnecting())
		{
			isNetwork = false;
		}
		// Online shows the banner ad and hides the footer button; offline does the reverse, so
		// exactly one of them fills the footer.
		if (isNetwork == true)
		{
			 footerButton.setVisibility(View.GONE);
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			adView.loadAd(adRequest);	
		
		}
		else
		{
			
			adView.setVisibility(View.GONE);
			footerButton.setVisibility(View.VISIBLE);	
		}
		

		galleryImage = (ImageView) findViewById(R.id.imgGallery);
		myWorkButton = (ImageButton)findViewById(R.id.imgmywork);
		moreButton = (Button)findViewById(R.id.imgMore);
		
		myWorkButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				
				Intent intent=new Intent(HomeActivity.this,MyImageViewer.class);
				startActivity(intent);

				
			}
		});
		moreButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				Intent intent=new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id="+HomeActivity.this.getResources().getString(R.string.developerName)));
				startActivity(intent);
				
			}
		});
		
		galleryImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				Intent intent=new Intent(HomeActivity.this,ChooseFrameActivity.class);
				startActivity(intent);
				
			}
			
		});
		
		
		// The promoted-app list is only requested when a connection is up; offline, the grid is
		// never given an adapter.
		if(isNetworkAvailable()){
			
			
			StringRequest request = new StringRequest(adzUrl,
			        new Response.Listener<String>() {
			            @Override
			            public void onResponse(String json) {

			                Logger.log("JSON = " + json);
			                try {
			                    // The response must be a JSON array; anything else throws
			                    // JSONException, and the grid setup after the loop is skipped.
			                    JSONArray jobj = new JSONArray(json);

			                    for (int i = 0; i < jobj.length(); i++) {
			                        final JSONObject jobject = jobj.getJSONObject(i);

			                        Logger.log("JSON...i = " + i + " jsonobject  = " + jobject.toString());

			                        // Entries naming this app's own package are skipped, as are
			                        // ones for another slot or for an app already installed; the
			                        // three lists only grow together, keeping their indexes
			                        // aligned.
			                        if(jobject.getString("url").equals(getPackageName()))
			                        continue;
			                        else if(jobject.getInt("sloatid") == slotId && !isPackageInstalled(jobject.getString("url")))
			                        {
			                        	names.add(jobject.getString("name"));
				                        imageUrls.add(imageBaseUrl + jobject.getString("image"));
				                        packageUrls.add(jobject.getString("url"));
			                        }

			                    } // end for
			                    
			                    // The grid is built once, after the loop, from the finished lists;
			                    // an empty list gives an empty grid.
			                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(HomeActivity.this, spanCount);
			            		RecyclerView  mRecyclerView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
			            		mRecyclerView.setHasFixedSize(true);
			            		mRecyclerView.setLayoutManager(mGridLayoutManager);
			            		
			            		RecyclerView.Adapter mAdapter = new AdAdapter(HomeActivity.this, imageUrls);
			                    mRecyclerView.setAdapter(mAdapter);
			                } // end try
			                catch (JSONException e) {
			                    e.printStackTrace();
			                } // end catch

			            }
			        },
			        new Response.ErrorListener() {
			            // Network or server errors are ignored, leaving the grid without content.
			            public void onErrorResponse(VolleyError error) {

			            }
			        });
			
			// Add the request to the RequestQueue.
			            Volley.newRequestQueue(this).add(request);
		
		}
		
		// Counts this launch, then chooses the rating prompt by the new total: counts 2 to 7 show
		// it every time, counts 9 to 19 only when the count modulo 3 is 1, that is 10, 13, 16 and
		// 19.
		PhotoEditorApplication.setOpenCount((PhotoEditorApplication.getOpenCount()+1));
		int nomOftimeOpen = PhotoEditorApplication.getOpenCount();
		if((nomOftimeOpen>1 && nomOftimeOpen<8))
			{
				showRateDialog().show();
			}
			else if((nomOftimeOpen > 8 && nomOftimeOpen < 20))
			{
				if(nomOftimeOpen%3 == 1)
				{
					showRateDialog().show();
				}
				
			}
		
		// The interstitial appears only if it has finished loading by this point.
		showInterstitialAd();
		}	
	
	/**
	 * Builds the rating dialog without showing it; callers call show() on the result.
	 */
	private Dialog showRateDialog() {
		// Resetting rateVariable to 0 stops onResume from reopening the dialog until rateVariable
		// becomes 1 again.
		CommonUtils.rateVariable = 0;
		Dialog mDialog = null;
		try
		{
			mDialog = new Dialog(HomeActivity.this);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
			params.gravity = Gravity.CENTER;
			mDialog.getWindow().setAttributes(params);
			// A transparent window background with full-width, content-height layout leaves all
			// visible background to the popup_rate layout.
			mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mDialog.getWindow().setGravity(Gravity.CENTER);		
			mDialog.setCanceledOnTouchOutside(true);
			try
			{
				
				mDialog.setContentView(R.layout.popup_rate);
			}
			catch(Exception e){e.printStackTrace();}
			mDialog.setCancelable(true);
			mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		final RatingBar ratingBar = (RatingBar) mDialog.findViewById(R.id.ratingBar);
		
		// A RatingBar's progress drawable is a layer list of background (0), secondary progress
		// (1) and progress (2); layers 1 and 2 are tinted blue for filled stars and layer 0 gets
		// the unselected color.
		LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
		stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP); 
		stars.getDrawable(1).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
		stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.notselected), PorterDuff.Mode.SRC_ATOP);
		
		final Button submitButton = (Button) mDialog.findViewById(R.id.button);

		// The submit button appears only after the user first changes the rating, whatever value
		// is chosen.
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				submitButton.setVisibility(View.VISIBLE);
				submitButton.setText("Show your love on Playstore");
			}
		});
		final Dialog dialogToCancel = mDialog;
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String appPackageName = getPackageName();
				try
				{
					// Tries the store app's market scheme first and falls back to the web store
					// page when no activity handles it; the dialog is cancelled either way.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				}
				catch (ActivityNotFoundException anfe)
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				}
				dialogToCancel.cancel();

			}
		});
		
		return mDialog;

	}
	
	
	/**
	 * Card in the promoted-app grid; the whole item view is the click target.
	 */
	public final class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{   
        ImageView thumbnailView;
        TextView nameView;
        CardView cardView;
        public AdViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            thumbnailView = (ImageView) itemView.findViewById(R.id.android_gridview_image_ads);       
            nameView = (TextView) itemView.findViewById(R.id.appname_gridview_ads);   
            cardView = (CardView) itemView.findViewById(R.id.card_view_ads_item);
            // Mutates the card's existing layout params in place: on a 1080px-wide screen the card
            // is 308px wide (1080/3.5) and 322px tall (1080/3.35).
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            param.width = (int)(CommonUtils.screenWidth/3.5); 
            param.height = (int) (CommonUtils.screenWidth/3.35); 
            
           }
		@Override
		public void onClick(View v) {
			Uri uri;
            // The adapter position indexes packageUrls, which stays aligned with the name and
            // image shown at that position.
            int i=getAdapterPosition();
            String package_name = null;
        	package_name = packageUrls.get(i);
            
            uri = Uri.parse("market://details?id="
            + package_name);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            

            
            // These flags keep the store page out of the activity history and let it be cleared
            // when the task is reset.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
            | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);


            } catch (ActivityNotFoundException anfe) {
                // Without an app for the market scheme, the same package opens as a web store
                // page.
                Intent intent2 = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id="
                + package_name));
                startActivity(intent2);
            }
			
		}
    }
 
    /**
     * Counts items by the image URL list it is given, but reads names and image URLs straight from
     * the activity's parallel lists by position.
     */
    public final class AdAdapter extends RecyclerView.Adapter{
    ArrayList<String> items = new ArrayList<>();
    private Context context;
 
    public AdAdapter(Context context,ArrayList<String> items ) {
    	this.context = context;
        this.items = items;
    }
        @Override
        public int getItemCount() {
        	Logger.log("JSON....url lenth = "+items.size());
            return items.size();
        }
 
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    
             View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gridview_item_ads,null);
    
             AdViewHolder viewHolder = new AdViewHolder(v);
             return viewHolder;
        }
 
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
    
        	AdViewHolder holder = (AdViewHolder) viewholder;
        	holder.nameView.setText(names.get(i));
        	// Thumbnails are decoded to a square one fifth of the screen width, 216px on a 1080px
        	// screen, and center-cropped to fill it.
        	int width =CommonUtils.screenWidth/5; 
    		int height = CommonUtils.screenWidth/5;
    		
            Logger.log("JSON..URL....seting ....position = "+i+"::...url... = "+imageUrls.get(i));
            try
            {
            	
            	
            	// Load failures reach the empty callback and are otherwise ignored.
            	Picasso.with(context).load(imageUrls.get(i))
            	.resize(width,height)
            	.centerCrop()
            	.noFade()
            	.noPlaceholder()
            			.into(holder.thumbnailView, new Callback() {
            	            @Override
            	            public void onSuccess() {
            	            }

            	            @Override
            	            public void onError() {
            	                
            	            }
            	        });
            }
            catch(Exception e)
            {e.printStackTrace();}
            
        }
 
        
 
    }

	/**
	 * Asks the package manager for the package; a NameNotFoundException means it is not installed,
	 * so that app stays in the promoted list.
	 */
	private boolean isPackageInstalled(String packagename)
	{
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try
		{
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * True only for an active network that is fully connected; no active network gives false.
	 */
	private boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	 /**
	  * Back press while online opens AdScreen and leaves this activity running; offline it asks
	  * for confirmation before exiting.
	  */
	 @Override  
	 public void onBackPressed() 
	 {
		

		 if (isNetworkAvailable())
		 {
			 Intent i = new Intent(HomeActivity.this,AdScreen.class);
				startActivity(i);
		 }
		 else
		 {
			 
			 AlertDialog.Builder dialog = new AlertDialog.Builder(HomeActivity.this);
			 dialog.setCancelable(true);
			 dialog.setMessage(R.string.sure_exit);
			 dialog.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface d, int arg1) {
					// Yes finishes this screen and then kills the whole process, which ends every
					// other activity of the app too.
					HomeActivity.this.finish();
					android.os.Process.killProcess(android.os.Process.myPid());	
					
				}
				});	 
			 
			

			 dialog.setNegativeButton(R.string.alert_no_button, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					
					dialog.cancel();
				}
			}); 
			 
			
			 
			 dialog.setNeutralButton(R.string.rateus, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					
					dialog.cancel();
					
				}
			});
			 AlertDialog alert = dialog.create();
			 alert.show();
		 }
	    	
	    }
	
	
	/**
	 * Acts only on an OK result, for request 2 (picked image) and request 1 (camera capture); both
	 * end in MainActivity with a uri extra and a realPath flag saying whether that extra is a file
	 * path string or a Uri.
	 */
	protected void onActivityResult(final int req, final int res, final Intent data) {
		super.onActivityResult(req, res, data);
		if (res == RESULT_OK)
		{
			
			if (req == 2)
			{
				selectedUri = data.getData();
				if (selectedUri != null)
				{

					Intent intent = new Intent(HomeActivity.this, MainActivity.class);
					String selectedFilePath;
					Uri selectedImagePath;
					try
					{
						selectedImagePath = HomeActivity.this.selectedUri;
						// Resolves the content Uri to a file path through the MediaStore DATA
						// column; any failure, such as a null cursor or a missing column, falls
						// back to sending the Uri itself with realPath false.
						Cursor cursor = getContentResolver().query(selectedImagePath, null, null, null, null);
						cursor.moveToFirst();
						selectedFilePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						intent.putExtra("uri", selectedFilePath);
						intent.putExtra("realPath", true);
					}
					catch (Exception e)
					{
						e.printStackTrace();
						intent.putExtra("uri", HomeActivity.this.selectedUri);
						intent.putExtra("realPath", false);
					}
					startActivity(intent);

				}
				else
				{
					Log.e("Error", "Error wile fetching image from gallery");
				}

			}
			if (req == 1)
			{
				// The camera returns a small bitmap in the data extra; it is saved as a JPEG at
				// quality 90 to external storage under a name made from the current time in
				// milliseconds.
				Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
				File f = new File(Environment.getExternalStorageDirectory(), (System.currentTimeMillis()) + ".jpg");
				try
				{
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				// The file Uri is built even if writing failed, because the exceptions above are
				// only logged.
				selectedUri = Uri.fromFile(f);
				if (selectedUri != null)
				{

					Intent intent = new Intent(HomeActivity.this, MainActivity.class);
					try
					{

						intent.putExtra("uri", HomeActivity.this.selectedUri);
						intent.putExtra("realPath", false);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					startActivity(intent);

				}
				else
				{
					Log.e("Error", "Error wile fetching image from gallery");
				}

			}
		}
	}

	/**
	 * Static helper over the shared interstitial; it does nothing when none was created or when it
	 * has not finished loading.
	 */
	private static void showInterstitialAd() {
		if (InterstitialAdHelper.interstitialAd == null)
			return;

		if (InterstitialAdHelper.interstitialAd.isLoaded() == true)
			InterstitialAdHelper.interstitialAd.show();
	}

	protected void onResume() {
		super.onResume();
		// Resets the MainActivity counter each time this screen comes back to the foreground.
		MainActivity.counter = 0;
		
		int nomOftimeOpen = PhotoEditorApplication.getOpenCount();
		// While the open count is 20 or less, a rateVariable of 1 reopens the rating dialog on
		// resume, and showRateDialog then resets it to 0.
		if(nomOftimeOpen <= 20)
		{
			if(CommonUtils.rateVariable == 1)
		    {
				Logger.log(">>RateUs..1....rateVariable = "+CommonUtils.rateVariable+" nomOftimeOpen = "+nomOftimeOpen);
		    	showRateDialog().show();
		    }	
		    else
		    	Logger.log(">>RateUs..2....rateVariable = "+CommonUtils.rateVariable+" nomOftimeOpen = "+nomOftimeOpen);
		}	
		else
			Logger.log(">>RateUs..3....rateVariable = "+CommonUtils.rateVariable+" nomOftimeOpen = "+nomOftimeOpen);
		
		
		// With the flag set, nextInt(3) yields 0, 1 or 2, so the interstitial is tried on about
		// one resume in three.
		if (CommonUtils.interstitialFlag == 1)
			{
				int rand = new Random().nextInt(3);
				if(rand == 1)
					showInterstitialAd();
			}
		
	}

	public void onStart()
	{
		super.onStart();
		
	}
	
	
	public void onStop()
	{
		super.onStop();
		
	}
}
