/*
 * Shows the camera preview with a marker overlay on top and a zoom bar along the bottom. The bar's
 * progress becomes a search radius in kilometres and is stored in ARData, which also holds the
 * markers that touches are tested against. Magnetic and accelerometer readings trigger a redraw of
 * the overlay, and tapping a marker opens a detail screen for its Office or Provider. The views
 * and wake lock sit in static fields, so a new instance replaces those of the previous one.
 * releaseAR removes the views and resumeAR adds them back, and pause must follow a matching
 * resume.
 */
package com.brasavik.android.augmentedreality.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dordeza.app.android.R;
import com.brasavik.android.augmentedreality.camera.CameraSurface;
import com.brasavik.android.augmentedreality.data.ARData;
import com.brasavik.android.augmentedreality.ui.Marker;
import com.brasavik.android.augmentedreality.widget.VerticalTextView;
import com.brasavik.android.dordeza.GlobalVar;
import com.brasavik.android.dordeza.model.Office;
import com.brasavik.android.dordeza.model.Provider;
import com.brasavik.android.dordeza.ui.activity.POIDetailActivity;

import java.text.DecimalFormat;

/**
 * The Augmented Reality view.
 * 
 */
public class AugmentedReality extends SensorsActivity implements OnTouchListener {

	private static final String		TAG							= "AugmentedReality";

	private static AugmentedReality	instance					= null;

	private static final DecimalFormat FORMAT = new DecimalFormat("#.##");
	public final static float			MAX_ZOOM					= 5f; // in KM
	private static final String		KM_LABEL					= " kms";
	
	private Context		mContext					= null;
	
	private static WakeLock 		wakeLock 					= null;
	private static CameraSurface 	camScreen 					= null;
	private static SeekBar 			myZoomBar 					= null;
	private static VerticalTextView endLabel 					= null;
	private static LinearLayout 	zoomLayout 					= null;
	private static AugmentedView 	augmentedView 				= null;
	
	/**
	 * Shown until initAugmentedReality overwrites it with the current zoom; FORMAT drops trailing
	 * zeros, so 5f becomes "5 kms".
	 */
	private static final String END_TEXT = FORMAT.format (MAX_ZOOM)+KM_LABEL;
	private static final int END_TEXT_COLOR = Color.WHITE;
	
	public static boolean 			portrait 					= false;
	public static boolean 			useCollisionDetection 		= false;
	public static boolean 			showRadar 					= false;
	public static boolean 			showZoomBar 				= true;

	/**
	 * Zoom bar
	 */
	private SeekBar.OnSeekBarChangeListener	myZoomBarOnSeekBarChangeListener	= new SeekBar.OnSeekBarChangeListener() {

		// While dragging, only the label changes; ARData is updated once, when the finger lifts.
		@Override
		public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
			AugmentedReality.this.displayZoomText();
		}

		@Override
		public void onStartTrackingTouch( SeekBar seekBar ) {
		}

		@Override
		public void onStopTrackingTouch( SeekBar seekBar ) {
			AugmentedReality.this.updateDataOnZoom();
			camScreen.invalidate();
		}
	};
	
	public static AugmentedReality getInstance( Context context ) {
		// The view is kept while the same context asks for it; another context gets a new one.
		if ( instance == null || instance.mContext != context ) { 
			instance = new AugmentedReality( context ); 
		} 
		return instance; 
	}
	
	/**
	 * @return the phone orientation: landscape or portrait.
	 */
	public static boolean getPhoneOrientation() {
		// Reads camScreen, so it works only after an instance has run initAugmentedReality.
		return !camScreen.isCameraOrientationPortrait (); 
	}
	
	public void releaseAR()
	{
		camScreen.releaseCamera();
    	// The camera, overlay and zoom views are kept in static fields, so resumeAR can add them
    	// back after this.
    	removeAllViews();
    	onStop();
	}
	
	public boolean isARPresent()
	{
		// Zero after releaseAR has removed every view.
		return getChildCount() > 0;
	}
	
	public AugmentedReality( Context context ) {
		super(context);
		mContext = context;
		// Initialize Augmented Reality components.
		initAugmentedReality();
	}
	
	/**
     * Init UI & sensor to show Augmented Reality data directly.
     */
	private void initAugmentedReality()
	{
        //Get a reference to the camera surface 
		camScreen = CameraSurface.getInstance( mContext );
		// Added first so that the overlay and zoom bar, added later, draw over the preview in the
		// default drawing order.
		addView( camScreen );
		
		//Get a reference to the augmented reality view
		augmentedView = new AugmentedView( mContext );
		augmentedView.setOnTouchListener(this);
		FrameLayout.LayoutParams augLayout = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		addView(augmentedView, augLayout);
		
		//Create a ZoomBar object
		zoomLayout = new LinearLayout( mContext );
		zoomLayout.setVisibility ( showZoomBar ? View.VISIBLE : View.GONE );
		
		//Text Layout
		LinearLayout textViewLayout = new LinearLayout( mContext );
		textViewLayout.setOrientation( LinearLayout.VERTICAL );
		textViewLayout.setBackgroundResource(R.drawable.img_placeholder);
		FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textViewLayoutParams.setMargins( 20, 0, 20, 0 );
		textViewLayoutParams.gravity = Gravity.CENTER;
		VerticalTextView distanceTextView = new VerticalTextView( mContext );
		distanceTextView.setText( "Distancia" );
		distanceTextView.setTextColor( Color.WHITE );
		distanceTextView.setGravity( Gravity.CENTER );
		distanceTextView.setTextSize( 12 ); 
		endLabel = new VerticalTextView( mContext );
		endLabel.setText( END_TEXT );
		endLabel.setTextColor( END_TEXT_COLOR );
		endLabel.setGravity( Gravity.CENTER );
		endLabel.setTextSize( 18 );
		textViewLayout.addView( distanceTextView );
		textViewLayout.addView( endLabel );
		
		//Seek bar
		myZoomBar = new SeekBar( mContext );
		myZoomBar.setIndeterminate( false );
		myZoomBar .setFocusable( true );
	    myZoomBar.setThumb( mContext.getResources().getDrawable( R.drawable.seek_tumb_selector ) );
		myZoomBar.setProgressDrawable( getResources().getDrawable ( R.drawable.seekbar_progress ) );
		// Max 500 is 5.00 km after calcZoomLevel divides by 100, which matches MAX_ZOOM.
		myZoomBar.setMax( 500 );
		myZoomBar.setPadding( 20, 0, 20, 0 );
		// Starting progress 100 gives a 1.00 km radius.
		myZoomBar.setProgress( 100 );
		myZoomBar.setOnSeekBarChangeListener( myZoomBarOnSeekBarChangeListener );
		LinearLayout.LayoutParams zoomBarParams = new LinearLayout.LayoutParams( 0, LayoutParams.WRAP_CONTENT );
		zoomBarParams.weight = 1; 
		zoomBarParams.gravity = Gravity.CENTER;
		zoomBarParams.leftMargin = 20;
		zoomBarParams.rightMargin = 20;
		//Add ZoomBar to the Layouts
		zoomLayout.addView( myZoomBar, zoomBarParams );
		zoomLayout.addView( textViewLayout, textViewLayoutParams );
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM );
		frameLayoutParams.setMargins( 20, 10, 20, 10 );
		addView( zoomLayout, frameLayoutParams );

		// Update zoom level and zoom text label
		updateDataOnZoom();
		displayZoomText();
		
		PowerManager pm = ( PowerManager ) mContext.getSystemService ( Context.POWER_SERVICE );
		// Created here but held only between resume and pause.
		wakeLock = pm.newWakeLock( PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen" );
	}
	
	public void resumeAR()
	{
		camScreen.resumeCamera();
		addView( camScreen );		
		// Added without layout params, unlike the first add in initAugmentedReality.
		addView( augmentedView ); 
		addView( zoomLayout );
	}
	
    public void resume()
	{
		wakeLock.acquire();
	}
	
	public void pause()
	{
		wakeLock.release();
	}
		
	@Override
    public void onSensorChanged(SensorEvent evt) {
        super.onSensorChanged(evt);
        if (evt.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD ||
            evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
        	// Only these two sensors change the heading the overlay draws from; postInvalidate
        	// queues the redraw and can be called from any thread.
        	augmentedView.postInvalidate();
        }
    }
	
	private void displayZoomText() 
	{
		// Two decimals here, for example "0.30 kms", while ARData gets the shorter FORMAT text.
		endLabel.setText( String.format("%.2f", calcZoomLevel() ) + KM_LABEL );
	}
	
	private float calcZoomLevel() 
	{
		// Progress is clamped to at least 30 and then divided by 100. For example, progress 10
		// gives 0.30 km and progress 250 gives 2.50 km.
		int myZoomLevel = myZoomBar.getProgress();
		if (myZoomLevel <= 30) 
			myZoomLevel = 30;
		return (float) myZoomLevel / 100;
	}
	
	protected void updateDataOnZoom() {
		float zoomLevel = calcZoomLevel();
		ARData.setRadius( zoomLevel );
		ARData.setZoomLevel( FORMAT.format ( zoomLevel ) );
		// The raw progress is stored beside the derived radius.
		ARData.setZoomProgress( myZoomBar.getProgress() );
	}

	@Override
	public boolean onTouch( View view, MotionEvent me ) { // TODO handle overlapping
		if ( ARData.getMarkers() != null ) {
			// Markers are checked in list order, and the first one that reports a hit wins.
			for ( Marker marker : ARData.getMarkers () ) {
				// Has the item been clicked? If so return it. In case of overlapping elements handle the top element only
				if ( marker.handleClick ( me.getX (), me.getY () ) ) {
					// Only the finger lift opens the detail screen, but down and move events on a
					// marker are still consumed by the return below.
					if ( me.getAction () == MotionEvent.ACTION_UP ) {
						AugmentedReality.this.markerTouched ( marker );
					}
					return true;
				}
			}
		}
		// A touch that misses every marker, or comes when there are no markers, goes to the view's
		// normal touch handling.
		return super.onTouchEvent ( me );
	}
	
	/**
	 * Called when user clicks on a marker. Can be override if required to to specific actions
	 * @param marker
	 */
	protected void markerTouched( Marker marker ) {
		if ( marker.getViewObject() != null )
		{
			Object overlayItemObject = marker.getViewObject();
			Intent intent = new Intent( mContext, POIDetailActivity.class );
			// The extra key and the POI type tell POIDetailActivity which model to read. Any other
			// object type starts the activity with no extras.
			if ( overlayItemObject instanceof Office )
			{
				intent.putExtra( GlobalVar.POI_TYPE, GlobalVar.OFFICE_POI );
				intent.putExtra( GlobalVar.OFFICE, ( Office ) overlayItemObject );
				
			}
			else if ( overlayItemObject instanceof Provider )
			{
				intent.putExtra( GlobalVar.PROVIDER, (Provider) overlayItemObject );
				intent.putExtra( GlobalVar.POI_TYPE, GlobalVar.PROVIDER_POI );
			}
			mContext.startActivity( intent );
		}
	}
}
