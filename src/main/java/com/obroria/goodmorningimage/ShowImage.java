/*
 * Full-screen viewer that pages through the images of one category, lets the user lay styled text
 * over the current image, and saves, shares or crops what is on screen. onCreate filters the grid
 * items into PageData.items by the Index extra, builds the pager on them at the Key position and
 * loads two promotional banners. A page counter and several buttons try to show the shared
 * interstitial ad. The pager container also holds the overlay text, so saveImageToSdCard renders
 * both into one PNG, which shareImage sends and the rate button hands to CropActivity through
 * ImageHolder.
 */
package com.obroria.goodmorningimage;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.colorpicker.ColorPickerDialog;
import com.obroria.goodnightimages.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.myandroid.views.OverlayTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShowImage extends AppCompatActivity implements View.OnClickListener,
		View.OnTouchListener {
	ImageView mainImage;
	ViewPager viewPager;
	ImageLoader imageLoader;
	/**
	 * Counts page changes between interstitial attempts; see onPageSelected.
	 */
	int adCounter = 0;
	/**
	 * Cycled from 0 to 5 by the previous and next buttons.
	 */
	int fontIndex = 0;
	ImagePagerAdapter pagerAdapter;
	/**
	 * Static, and replaced with an empty list on each onCreate.
	 */
	public static ArrayList<HashMap<String, String>> items;

	Button wallpaperButton, shareButton, nextButton, prevButton, rateButton,
			moreButton;

	JsonParser jsonParser = new JsonParser();
	JSONArray jsonArray = null;

	/**
	 * Static flag set when an instance is created; this class never resets it.
	 */
	public static boolean isCreated = false;

	String key;
	String index;

	OverlayTextView overlayText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showimage);

		isCreated = true;

		mainImage = (ImageView) findViewById(R.id.image);
		items = new ArrayList<>();
		appController = (PhotoEditorApplication) this.getApplicationContext();

		overlayText = new OverlayTextView(getApplicationContext());

		// The overlay text sits on top of the pager inside this container, which captureLayout
		// also refers to.
		viewPagerContainer = (FrameLayout) findViewById(R.id.mainlayout_viewpager);
		viewPagerContainer.addView(overlayText);

		// placeholder images for the banner loader
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// The first banner drawable stands in while a banner loads, fails or has no URI; results
		// are cached in memory and on disk.
		builder.showImageForEmptyUri(R.drawable.banner1);
		builder.showImageOnFail(R.drawable.banner1);
		builder.showImageOnLoading(R.drawable.banner1);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		displayOptions = builder.build();

		wallpaperButton = (Button) findViewById(R.id.wallpape);
		rateButton = (Button) findViewById(R.id.rate);
		moreButton = (Button) findViewById(R.id.More);
		shareButton = (Button) findViewById(R.id.share);
		nextButton = (Button) findViewById(R.id.next);
		prevButton = (Button) findViewById(R.id.prives);

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;

		bannerOne = (ImageView) findViewById(R.id.banner1);
		bannerTwo = (ImageView) findViewById(R.id.banner2);
		bannerOne.setOnClickListener(this);
		bannerTwo.setOnClickListener(this);

		captureLayout = (FrameLayout)findViewById(R.id.mainlayout_viewpager);

		wallpaperButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration
				.createDefault(this));

		Bundle extras = getIntent().getExtras();
		System.out.println("kkkkkkkkkkkkkkkkkkkk");
		// Without extras, the pager, its adapter and the banners are never set up.
		if (extras != null) {
			key = extras.getString("Key");
			index = extras.getString("Index");

			System.out.println("llllll------->>>>>" + key + "--------ll------"
					+ index);

			// Must run before the adapter is built, because the adapter is given PageData.items.
			loadPagesForIndex();
			System.out.println("llllllkkk------->>>>>" + key + "--------ll------"
					+ PageData.items.size());

			viewPager = (ViewPager) findViewById(R.id.myfivepanelpager);

			pagerAdapter = new ImagePagerAdapter(ShowImage.this,
					PageData.items);
			viewPager.setAdapter(this.pagerAdapter);
			// Key is the starting position as a decimal string; a non-numeric value throws
			// NumberFormatException.
			viewPager.setCurrentItem(Integer.parseInt(key));
			viewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageSelected(int position) {
							System.out.println("fdfdfdfdfdffddfd");
							// The ad is tried on every sixth page change. From 0 the counter
							// climbs to 5 over five changes; the sixth change finds 5, shows the
							// ad if one is loaded and resets to 0. An unloaded ad still resets the
							// counter.
							if (adCounter == 5) {
								if (InterstitialAdHelper.interstitialAd != null) {
									if (InterstitialAdHelper.interstitialAd
											.isLoaded())
										InterstitialAdHelper.interstitialAd
												.show();
								}
								adCounter = 0;
							} else {
								adCounter = adCounter + 1;
							}
						}

						@Override
						public void onPageScrolled(int position, float positionOffset,
								int positionOffsetPixels) {
						}

						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});

			ConnectivityManager connecMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connecMgr.getActiveNetworkInfo();
			boolean isNetConnected = false;

			// Any active network counts as connected; its connection state is not checked.
			if (netInfo != null)
				isNetConnected = true;

			if (isNetConnected == true) {
				// Banners come from fixed positions 2 and 3 of Activity_Home.otherItems. With
				// fewer entries onCreate returns before the missing banner, and nothing else is
				// skipped because these steps come last.
				if (Activity_Home.otherItems.size() < 3)
					return;
				ImageLoader.getInstance().displayImage(
						Activity_Home.imageBaseUrl
								+ Activity_Home.otherItems.get(2).get("name")
										.toString(), bannerOne, displayOptions,
						new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								super.onLoadingStarted(imageUri, view);
								// Each banner stays hidden while loading, appears when its image
								// arrives, and is hidden again on failure or cancel.
								bannerOne.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view,
									Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								bannerOne.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
								super.onLoadingFailed(imageUri, view, failReason);
								bannerOne.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								super.onLoadingCancelled(imageUri, view);
								bannerOne.setVisibility(View.GONE);
							}
						});

				if (Activity_Home.otherItems.size() < 4)
					return;
				ImageLoader.getInstance().displayImage(
						Activity_Home.imageBaseUrl
								+ Activity_Home.otherItems.get(3).get("name")
										.toString(), bannerTwo, displayOptions,
						new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								super.onLoadingStarted(imageUri, view);
								bannerTwo.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view,
									Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								bannerTwo.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
								super.onLoadingFailed(imageUri, view, failReason);
								bannerTwo.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								super.onLoadingCancelled(imageUri, view);
								bannerTwo.setVisibility(View.GONE);
							}

						});
			}
		}
	}

	/**
	 * Shared by both storage permission requests.
	 */
	private final int permissionRequestCode = 10001;

	/**
	 * EasyPermissions calls the method carrying this request code once all requested permissions
	 * are granted. The wallpaper button uses the same code, so a grant it asked for also runs
	 * shareImage.
	 */
	@AfterPermissionGranted(permissionRequestCode)
	private void shareImage(){
		File file;
		String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
		if (EasyPermissions.hasPermissions(this, permission)) {
			file = saveImageToSdCard();
			Intent intent = new Intent(Intent.ACTION_SEND);
			// A plain file URI to the saved PNG; the chooser lets the user pick the receiving app.
			Uri uri = Uri.fromFile(file);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(intent, "Share image using"));
		}else {
			EasyPermissions.requestPermissions(this, "Give storage permission to share or download image", permissionRequestCode, permission);
		}
	}

	/**
	 * Forwarding here is what lets EasyPermissions rerun shareImage after the user grants access.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Forward results to EasyPermissions
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * Rebuilds the shared PageData.items from ScrollableTabsActivity.gridItems, keeping entries
	 * whose uid equals index numerically. For example, index "3" keeps every item with uid 3, in
	 * grid order. A non-numeric uid or index throws NumberFormatException, and no match leaves the
	 * list empty.
	 */
	private void loadPagesForIndex() {
		PageData.items.clear();

		for (int i = 0; i < ScrollableTabsActivity.gridItems.size(); i++) {
			if (Integer.parseInt(ScrollableTabsActivity.gridItems.get(i).get(
					"uid")) == Integer.parseInt(index)) {

				PageData.items.add(ScrollableTabsActivity.gridItems.get(i));

			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	FrameLayout viewPagerContainer;

	/**
	 * Renders captureLayout (the pager page plus the overlay text) into a new bitmap and publishes
	 * it in ImageHolder.originalBitmap. It then writes the bitmap as a PNG under a folder named
	 * after the app in external storage and returns that file. The container must already be laid
	 * out, since a zero width or height makes createBitmap throw.
	 */
	private File saveImageToSdCard() {
		Calendar current = Calendar.getInstance();
		Bitmap bitmap = Bitmap.createBitmap(captureLayout.getWidth(), captureLayout.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		captureLayout.draw(canvas);

		ImageHolder.originalBitmap = null;
		ImageHolder.originalBitmap = bitmap;

		String appName = getResources().getString(R.string.app_name);

		String rootSD = Environment.getExternalStorageDirectory().toString();
		File file = new File(rootSD + "/" + appName);
		if (!file.exists()) {
			file.mkdirs();
		}

		String fileName = "image";
		String fileType = ".png";
		// Timestamp names keep saves apart: a time of N milliseconds gives imageN.png.
		fileName = fileName + current.getTimeInMillis() + fileType;

		File cardFile = new File(file, fileName);
		MediaScannerConnection.scanFile(this, new String[] { cardFile.getPath() }, null,
				new MediaScannerConnection.OnScanCompletedListener() {

					@Override
					public void onScanCompleted(String path, Uri uri) {
					}
				});
		Toast.makeText(this, "Image Saved to SD Card",
				Toast.LENGTH_SHORT).show();

		// A write failure is only printed; the File is returned either way.
		try {
			OutputStream outputstream = new FileOutputStream(cardFile);

			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputstream);
			outputstream.flush();
			outputstream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Callers get the File whether or not the PNG was written.
		return cardFile;
	}

	/**
	 * Spinner rows that preview each font by drawing the word WaterMark in it; the row position
	 * indexes fontFiles.
	 */
	public class FontAdapter extends ArrayAdapter<String> {

		public FontAdapter(Context context, String[] fonts) {
			super(context, R.layout.spinner_row, fonts);
		}

		/**
		 * Inflates a fresh row on every call, ignoring recycled views, and loads the typeface from
		 * assets each time.
		 */
		private View getCustomView(int position, ViewGroup parent) {
			View rowView = getLayoutInflater().inflate(R.layout.spinner_row,
					parent, false);
			TextView textView = (TextView) rowView
					.findViewById(R.id.textView1);
			textView.setText("WaterMark");
			textView.setTypeface(Typeface.createFromAsset(getAssets(),
					fontFiles[position]));
			return rowView;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, parent);
		}

	}

	Spinner fontSpinner;
	ImageButton colorButton;
	EditText textInput;

	/**
	 * Asset file names for the eight fonts; spinner positions and appController.textFontIndex
	 * index into this array.
	 */
	String[] fontFiles = { "font1.ttf",
			"font2.ttf",
			"font3.ttf",
			"font4.ttf",
			"font5.ttf",
			"font6.ttf",
			"font7.ttf", "font8.ttf" };

	DisplayImageOptions displayOptions;

	PhotoEditorApplication appController;
	ImageView bannerOne, bannerTwo;
	FrameLayout captureLayout;
	int screenWidth, screenHeight;
	@Override
	public void onClick(View v) {

		if (v == prevButton) {

			// Cycles fontIndex through 0 to 5, wrapping from 5 back to 0.
			if (fontIndex == 5) {
				fontIndex = 0;
			} else {
				fontIndex = fontIndex + 1;
			}

			// ViewPager clamps the target, so pressing previous on the first page stays there.
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);

		} else if (v == bannerOne) {

			// Opens the URL stored in the same otherItems entry the banner image came from.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(Activity_Home.otherItems.get(2).get("url").toString()));
			startActivity(intent);

		} else if (v == bannerTwo) {

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(Activity_Home.otherItems.get(3).get("url").toString()));
			startActivity(intent);

		} else if (v == moreButton) {

			// Dialog for editing the overlay text

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.text_custom_dialog);
			// Not cancelable, so only the cancel and OK buttons close it.
			dialog.setCancelable(false);

			textInput = (EditText) dialog.findViewById(R.id.et_view);
			// Starts from the current overlay text, trimmed.
			textInput.setText(""
					+ overlayText.getText().toString()
							.trim());
			dialog.setTitle("Text Appearance");
			dialog.show();

			fontSpinner = (Spinner) dialog
					.findViewById(R.id.spinner_text_style);
			colorButton = (ImageButton) dialog.findViewById(R.id.ibtn_color_text);

			FontAdapter dropDown = new FontAdapter(ShowImage.this, fontFiles);

			fontSpinner.setAdapter(dropDown);

			fontSpinner
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// The choice is kept in the application object and applied to the
							// overlay only when OK is pressed.
							appController.textFontIndex = position;
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});

			colorButton.setBackgroundColor(appController.textColor);
			colorButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					int color = appController.textColor;

					// The picker starts from the stored color and writes the pick both to the
					// button and to appController.textColor, so later dialogs open with it.
					new ColorPickerDialog(ShowImage.this,
							color, new ColorPickerDialog.OnColorSelectedListener() {

								@Override
								public void onColorSelected(int color) {
									colorButton
											.setBackgroundColor(color);
									appController.textColor = color;
								}
							}).show();

				}
			});

			Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			Button okButton = (Button) dialog.findViewById(R.id.btn_ok);
			okButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tries the interstitial on every OK press, including presses rejected for
					// empty text.
					if (InterstitialAdHelper.interstitialAd != null) {
						if (InterstitialAdHelper.interstitialAd.isLoaded())
							InterstitialAdHelper.interstitialAd.show();
					}
					overlayText
							.setTextColor(appController.textColor);
					// Font and color are applied before the text check, so they take effect even
					// when the dialog stays open.
					Typeface typeface = Typeface.createFromAsset(getAssets(),fontFiles[appController.textFontIndex]);
					overlayText.setTypeface(typeface);
					
					String txt = textInput.getText().toString().trim();
					// Blank or whitespace-only input keeps the dialog open and shows a prompt.
					if (txt.length() > 0) {
						overlayText.setText(txt);
						dialog.dismiss();
					} else {
						Toast.makeText(ShowImage.this, "Add Some Text...",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			// Runs as soon as the dialog opens, and a fresh OverlayTouchListener is attached on
			// each opening.
			overlayText.setTextSize(58);
			overlayText
					.setOnTouchListener(new OverlayTouchListener());

		} else if(v==rateButton)
		{
				// Saves without checking storage permission, then opens CropActivity on the
				// captured bitmap held in ImageHolder.
				saveImageToSdCard();

			if(ImageHolder.originalBitmap!=null)
				{
				Intent intent = new Intent(this,CropActivity.class);
				startActivity(intent);
				}

		}else if (v == nextButton) {

			// Same wrap as the previous button.
			if (fontIndex == 5) {
				fontIndex = 0;
			} else {
				fontIndex = fontIndex + 1;
			}

			System.out.println("=========");
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

		} else if (v == shareButton) {
			shareImage();
		} else if (v == wallpaperButton) {

			// Tries the interstitial, then saves the current view if both storage permissions are
			// held, and otherwise asks for them.
			if (InterstitialAdHelper.interstitialAd != null) {
				if (InterstitialAdHelper.interstitialAd.isLoaded()) {
					InterstitialAdHelper.interstitialAd
							.show();
				}
			}
			String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
			if (EasyPermissions.hasPermissions(this, permission)) {
				saveImageToSdCard();
			}else {
				EasyPermissions.requestPermissions(this, "Give storage permission to share or download image", permissionRequestCode, permission);
			}
		}
	}
}
