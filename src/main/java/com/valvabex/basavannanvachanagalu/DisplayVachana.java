/*
 * Shows one vachana at a time from the database that MyDataBaseHelper opens, using the font
 * colour, background colour and wallpaper names passed in by Appsetting. A swipe or double tap,
 * seen through SimpleGestureFilter, calls viewforward or viewbackward. Each call opens the
 * database, steps currentIndex with wrap-around, puts the record into the TextSwitcher with a
 * slide animation and closes the database. The "go to page" dialog stores pageNo and sets Flag, so
 * the next step starts from that page. The menu can also save a PNG of the layout and keep a
 * banner ad in step with the activity lifecycle.
 */
package com.valvabex.basavannanvachanagalu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DisplayVachana extends Activity implements SimpleGestureFilter.SimpleGestureListener {
	private SimpleGestureFilter detector;
	int fontcolor=Color.BLACK;
	int backcolor=Color.WHITE;
	TextView myText;
	Drawable drawableback;
	Button btnNext;
	/**
	 * Page currently shown; 0 means the welcome text, before any record has been loaded.
	 */
	int currentIndex;
	String wallpaper;
	private TextSwitcher mSwitcher;
	 private float x1,x2;
	    static final int MIN_DISTANCE = 50;
	    int messageCount;
	    /**
	     * Page chosen in the go-to dialog; it is used only while Flag is true.
	     */
	    public int pageNo;
	  private AdView adView;
	  	/* Your ad unit id. Replace with your actual ad unit id. */
	  	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	    /**
	     * Set when the go-to dialog shows a valid page, and cleared by the next forward or back
	     * step once that step has copied pageNo into currentIndex.
	     */
	    boolean Flag=false;
	    RelativeLayout relativelayout;	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_vachana);
		setTitleColor(Color.RED);
		detector = new SimpleGestureFilter(this,this);
		//get Google Ads
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(AD_UNIT_ID);
	    // The ad is added to the same layout that gets the wallpaper, then pinned to its bottom
	    // edge through the layout params that addView supplies.
	    RelativeLayout layout = (RelativeLayout) findViewById(R.id.relativeLayout1);
	    layout.addView(adView);

	    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
	    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	    adView.setLayoutParams(params);
	    
	    adView.loadAd(new AdRequest.Builder().build());
		final Typeface font=Typeface.createFromAsset(getAssets(),"fonts/Sampige.ttf");
		currentIndex=0;
			// Without extras, the text stays black on white and the layout keeps its own
			// background.
			Bundle extras = getIntent().getExtras();
		if (extras != null) {
		String fColor = extras.getString(Appsetting.EXTRA_MESSAGE1);
		String bColor = extras.getString(Appsetting.EXTRA_MESSAGE2);
		String wallpaper= extras.getString(Appsetting.EXTRA_MESSAGE3);
		fontcolor=getColorFromString(fColor);
		backcolor =getColorFromString(bColor);
	     drawableback=getWallpaper(wallpaper);
	     relativelayout = (RelativeLayout)findViewById(R.id.relativeLayout1);
	     // setBackground exists only from API 16, so older devices use the older
	     // setBackgroundDrawable call.
	     if (Build.VERSION.SDK_INT < 16) {
	    	 relativelayout.setBackgroundDrawable(drawableback); 
	     } else {
	    	 relativelayout.setBackground(drawableback); 
	     }

		}
		
		 mSwitcher = (TextSwitcher) this.findViewById(R.id.textSwitcher);
		    // ViewSwitcher.setFactory builds its two child views at once, so fontcolor and
		    // backcolor must already be set above. myText ends up holding the last TextView built.
		    mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
		 
		        public View makeView() {
		            myText = new TextView(DisplayVachana.this);
		            myText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);		           
		            myText.setTextSize(32);
		            myText.setTypeface(font);
		            myText.setTextColor(fontcolor);
		            myText.setBackgroundColor(backcolor);
		            myText.setMovementMethod(new ScrollingMovementMethod());
		            String welcome = getResources().getString(R.string.welcome);
		            myText.setText("Basavannan Vachangalu  \n \n "
		            		+ "\nCollection of 500+ Vachana's \n \n " 
		            		+ "\n" + welcome); 
		            return myText;
		        }
		    });
		
		// New text slides in from the left while the old text slides out to the right.
		Animation in = AnimationUtils.loadAnimation(this,
		    android.R.anim.slide_in_left);
		Animation out = AnimationUtils.loadAnimation(this,
		    android.R.anim.slide_out_right);

		mSwitcher.setInAnimation(in);
		mSwitcher.setOutAnimation(out);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.display_vachana, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		switch (item.getItemId()) {
		// Home has no break, so it opens the same go-to-page dialog.
		case android.R.id.home:
		case R.id.GotoPage:

			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("Basavannan vachangalu");
			alert.setMessage("Enter page number");

			// Set an EditText view to get user input 
			final EditText input = new EditText(this);
			input.setInputType(InputType.TYPE_CLASS_NUMBER);
			alert.setView(input);

			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int whichButton) {
			      String value = input.getText().toString();
			      // Non-numeric, empty or overflowing input becomes 0, which fails the range check
			      // below and shows the toast.
			      try {
			    	  pageNo=Integer.parseInt(value);
			      } catch (NumberFormatException e) {
			    	  // empty or too long input is treated as out of range
			    	  pageNo=0;
			      }
					 MyDataBaseHelper mDbHelper = new MyDataBaseHelper(DisplayVachana.this);
					try {
						mDbHelper.createDataBase();
					} catch (IOException e) {
						e.printStackTrace();
					}

					mDbHelper.openDataBase();
			      // Valid pages run from 1 to the record count; for example, with 500 records, 500
			      // is shown and 501 gives the toast.
			      if (pageNo > 0 && pageNo <= Integer.parseInt(mDbHelper.getTotalrecord())) {
					    setTitle("Basavanna Vachana " + pageNo + "/" + Integer.parseInt(mDbHelper.getTotalrecord()));
			    	    // The page is shown directly, and Flag makes the next swipe step from it;
			    	    // from page 7, forward shows 8 and back shows 6.
			    	    Flag=true;               
					    String msg = mDbHelper.getVachanaFromDB(pageNo);
					    mSwitcher.setText(msg);			    	  
			    	    mDbHelper.close();
			    	    }
			    	  else {
					    	Toast.makeText(DisplayVachana.this,
									"Please enter number from 1 to  "+ Integer.parseInt(mDbHelper.getTotalrecord()),Toast.LENGTH_LONG)
									.show();
					    	mDbHelper.close();
			    	    	}  
			    	    }

			}
			);
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
				      // Canceled.
				    }
				  });
			alert.show();
			return true;
		case R.id.screencapture:

			 Calendar calendar = Calendar.getInstance();
			  System.out.println("Current time => " + calendar.getTime());

			  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			  String formattedDate = df.format(calendar.getTime());
			  // Colons are replaced with dots, so the file name looks like "yyyy-MM-dd
			  // HH.mm.ss.png".
			  String s = formattedDate.replaceAll(":", ".");
			
			View v = findViewById(R.id.relativeLayout1);
			v.getRootView();
			// The drawing cache supplies a bitmap of the layout as it is drawn now.
			v.setDrawingCacheEnabled(true);
			Bitmap bmp = v.getDrawingCache();
			// image naming and path to include sd card appending name you choose
			// for file
			
			String file_path = Environment.getExternalStorageDirectory()
			                            .toString()
			                            + "/Pictures";
			File dir = new File(file_path );
			// If the Pictures folder is missing, it is created and the toast shows the mkdir
			// result as "true" or "false".
			if(!dir.exists()) {
					boolean succeed = dir.mkdir();
					Toast.makeText(DisplayVachana.this, String.valueOf(succeed),Toast.LENGTH_LONG).show();
			}
			File file = new File(file_path ,  s + ".png");

			Toast.makeText(DisplayVachana.this, file.toString(),Toast.LENGTH_LONG).show();
			
			
			FileOutputStream fOut;

			try {

				fOut = new FileOutputStream(file);
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				fOut.flush();
				fOut.close();

				// Besides the file written above, a second copy goes into the system image store.
				MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "Screen", "screen");
				}
			 catch (FileNotFoundException e) {

				Log.e("Error", "" + e);
				Toast.makeText(DisplayVachana.this, "" + e, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(DisplayVachana.this, "" + e, Toast.LENGTH_LONG).show();
			}

			return true;

		

		// Settings is consumed without doing anything.
		case R.id.action_settings:
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
	  // Every touch goes to the gesture detector first, so swipes are seen even over child views;
	  // normal dispatch still runs and decides the return value.
	  this.detector.onTouchEvent(me);
	  return super.dispatchTouchEvent(me);
	}
	@Override
	public void onSwipe(int direction) {

		// Direction code 3 steps forward and 4 steps back; any other code is ignored.
		switch (direction) {
		case 3:
			viewforward();
	        break;
				
		case 4:
			viewbackward();
	        break;

		}		
	}
	@Override
	public void onDoubleTap() {
		// A double tap counts as a forward step.
		viewforward();
	}

	/**
	 * Matches the spinner text against Color constant names, ignoring case; for example "dkgray"
	 * gives Color.DKGRAY. Any name not listed falls back to white, which is the same as "WHITE".
	 */
	public int getColorFromString(String color){
	int retColor=0;
	if(color.equalsIgnoreCase("RED")){
		retColor=Color.RED;
		}
	else if(color.equalsIgnoreCase("BLACK")){
		retColor=Color.BLACK;
		}
	else if(color.equalsIgnoreCase("GREEN")){
		retColor=Color.GREEN;
		}
	else if(color.equalsIgnoreCase("BLUE")){
		retColor=Color.BLUE;
		}
	else if(color.equalsIgnoreCase("MAGENTA")){
		retColor=Color.MAGENTA;
		}
	else if(color.equalsIgnoreCase("CYAN")){
		retColor=Color.CYAN;
		}
	else if(color.equalsIgnoreCase("DKGRAY")){
		retColor=Color.DKGRAY;
		}
	else if(color.equalsIgnoreCase("GRAY")){
		retColor=Color.GRAY;
		}
	else if(color.equalsIgnoreCase("TRANSPARENT")){
		retColor=Color.TRANSPARENT;
		}
	else if(color.equalsIgnoreCase("YELLOW")){
		retColor=Color.YELLOW;
		}
	else if(color.equalsIgnoreCase("LTGRAY")){
		retColor=Color.LTGRAY;
		}
	else if(color.equalsIgnoreCase("WHITE")){
		retColor=Color.WHITE;
		}
	else{
		retColor=Color.WHITE;
		}
	return retColor;
	}
	
	/**
	 * Maps "Wallpaper1" to "Wallpaper10", ignoring case, onto drawables style1 to style10; any
	 * other name gives the back drawable, so the result is never null.
	 */
	public Drawable getWallpaper(String style){
		Drawable drawableback=null;	
		if(style.equalsIgnoreCase("Wallpaper1")){
		drawableback= getResources().getDrawable(R.drawable.style1);
		}
		else if(style.equalsIgnoreCase("Wallpaper2")){		
		drawableback= getResources().getDrawable(R.drawable.style2);
		}
		else if(style.equalsIgnoreCase("Wallpaper3")){		
		drawableback= getResources().getDrawable(R.drawable.style3);
		}
		else if(style.equalsIgnoreCase("Wallpaper4")){		
		drawableback= getResources().getDrawable(R.drawable.style4);
		}
		else if(style.equalsIgnoreCase("Wallpaper5")){		
		drawableback= getResources().getDrawable(R.drawable.style5);
		}
		else if(style.equalsIgnoreCase("Wallpaper6")){		
		drawableback= getResources().getDrawable(R.drawable.style6);
		}
		else if(style.equalsIgnoreCase("Wallpaper7")){		
		drawableback= getResources().getDrawable(R.drawable.style7);
		}
		else if(style.equalsIgnoreCase("Wallpaper8")){		
		drawableback= getResources().getDrawable(R.drawable.style8);
		}
		else if(style.equalsIgnoreCase("Wallpaper9")){		
		drawableback= getResources().getDrawable(R.drawable.style9);
		}
		else if(style.equalsIgnoreCase("Wallpaper10")){		
		drawableback= getResources().getDrawable(R.drawable.style10);
		}
		else {
			drawableback= getResources().getDrawable(R.drawable.back);
		}
	return drawableback;
		}
	
	@Override
	public void onResume() {
	  super.onResume();
	  if (adView != null) {
	    adView.resume();
	  }
	}
	
	@Override
	public void onPause() {
	  // The ad is paused before the activity pauses, and resumed only after super.onResume.
	  if (adView != null) {
	    adView.pause();
	  }
	  super.onPause();
	}
	
	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
	  // Destroy the AdView.
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}
	
	/**
	 * Steps one page back and shows it, using its own database helper that is created, opened and
	 * closed within this call.
	 */
	public void viewbackward(){
        final  MyDataBaseHelper mDbHelper = new MyDataBaseHelper(this);
		try {
			mDbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		mDbHelper.openDataBase();		
        // A pending go-to page replaces the current index, so the step is taken from that page.
        if(Flag==true){
        currentIndex=pageNo;
        Flag=false;
        }
if(currentIndex<=1)
{
// From page 1, or from the welcome screen (0), it wraps round to the last record.
currentIndex= Integer.parseInt(mDbHelper.getTotalrecord())		;	
}
else
{
// Like viewforward, this steps before reading, so currentIndex is the page shown. From 1, or
// from the first screen (0), it wraps to the last record.
currentIndex=currentIndex-1;
}
messageCount = Integer.parseInt(mDbHelper.getTotalrecord());
setTitle("Basavanna Vachana " + currentIndex + "/" + messageCount);
String msg = mDbHelper.getVachanaFromDB(currentIndex);
mSwitcher.setText(msg);

mDbHelper.close();
		}
	
	/**
	 * Steps one page forward and shows it, following the same open, read and close order as
	 * viewbackward.
	 */
	public void viewforward(){
		   MyDataBaseHelper mDbHelper = new MyDataBaseHelper(this);
			
			try {
				mDbHelper.createDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}

			mDbHelper.openDataBase();
			// Copies the go-to page first, so from page 7 the next forward step shows 8.
			if(Flag==true){
			currentIndex = pageNo;
			Flag=false;
			}
			messageCount = Integer.parseInt(mDbHelper.getTotalrecord());
			// Before showing, currentIndex moves on to the next page and wraps from the last
			// record to 1. With 500 records, the step after 500 shows 1.
			if(currentIndex==messageCount)
			{
			currentIndex=1;
			}
			else
			{
			currentIndex++;
			}
			// The title shows position and total, for example "Basavanna Vachana 12/500".
			setTitle("Basavanna Vachana " + currentIndex + "/" + messageCount);
			String msg = mDbHelper.getVachanaFromDB(currentIndex);
			mSwitcher.setText(msg);
		
		mDbHelper.close();
		}
		
	
} // End of class
