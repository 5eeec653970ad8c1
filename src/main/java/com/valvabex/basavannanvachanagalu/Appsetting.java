/*
 * Lets the user pick a font colour, a background colour and a wallpaper from three spinners, then
 * opens DisplayVachana with those choices. Each spinner is filled from a string-array resource,
 * and on Save the selected item's text is put into the Intent under one of the three EXTRA_MESSAGE
 * keys. DisplayVachana reads the same keys and maps the text to a colour or drawable, so the
 * spinner entries must match the names it recognises.
 */
package com.valvabex.basavannanvachanagalu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class Appsetting extends Activity {
	Button btnSave;
	boolean flag=false;

	/**
	 * Extra keys shared with DisplayVachana: 1 carries the font colour, 2 the background colour
	 * and 3 the wallpaper name.
	 */
	public static final String EXTRA_MESSAGE1 = "com.valvabex.basavannanvachanagalu1";
	public static final String EXTRA_MESSAGE2 = "com.valvabex.basavannanvachanagalu2";
	public static final String EXTRA_MESSAGE3 = "com.valvabex.basavannanvachanagalu3";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appsetting);
	    
	    // spinner2 holds font colours and spinner1 background colours; the ids are crossed
	    // relative to their order here.
	    final Spinner fontspnr =(Spinner) findViewById(R.id.spinner2);
	    ArrayAdapter<CharSequence> fontAdapter = ArrayAdapter.createFromResource(this, R.array.fontcolor, android.R.layout.simple_spinner_item);
	    fontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    fontspnr.setAdapter(fontAdapter);
	    
	    final Spinner backspnr =(Spinner) findViewById(R.id.spinner1);
	    ArrayAdapter<CharSequence> backAdapter = ArrayAdapter.createFromResource(this, R.array.backcolor, android.R.layout.simple_spinner_item);
	    backAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    backspnr.setAdapter(backAdapter);
	    
	    final Spinner wallpaper =(Spinner) findViewById(R.id.wallpaper);
	    ArrayAdapter<CharSequence> wallAdapter = ArrayAdapter.createFromResource(this, R.array.wallpaper, android.R.layout.simple_spinner_item);
	    wallAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    wallpaper.setAdapter(wallAdapter);
	    
	    btnSave= (Button) findViewById(R.id.savebutton);
	    
	    btnSave.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			// Sets flag to true before the Intent is built.
			CheckFlag();
			Intent intent = new Intent(Appsetting.this, DisplayVachana.class);
		    // The item text is passed as-is; for example "Red" becomes Color.RED in DisplayVachana
		    // because the match ignores case.
		    String fontcolor = fontspnr.getSelectedItem().toString();			
		    String backgroundcolor = backspnr.getSelectedItem().toString();
		    String wallpaperName = wallpaper.getSelectedItem().toString();
		    
		    intent.putExtra(EXTRA_MESSAGE1, fontcolor );
		    intent.putExtra(EXTRA_MESSAGE2, backgroundcolor );
		    intent.putExtra(EXTRA_MESSAGE3, wallpaperName );

		   
		    startActivity(intent);
		}
	    });
	}
 public boolean CheckFlag(){
	 flag=true;
	 return flag;
 }

}
