/*
 * Builds and drives a banner ad overlay: a full-screen frame in the shared overlay layer holds a
 * black strip and a gray-backed banner rectangle anchored to a screen edge or corner. Init builds
 * everything once, sizing the banner from the display's banner height and shrinking it to fit the
 * screen width. Show fills either an image-only view or a composed layout from a BlockInfo and
 * then makes the rectangle visible. Clicks on either view go through OpenClick, which opens the ad
 * URL and reports the click.
 */
package com.prinera.yovoplugin.yovoImplementations.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinera.yovoplugin.R;
import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.core.BlockInfo;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.enums.EGravity;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;

public class YBannerView
	 extends YFrameMain
{
	private static YBannerView mc_this = null;
	
	public static YBannerView _get()
	{
		return mc_this;
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	
	private FrameLayout m_frameMain = null;
	private View m_fonView = null;
	private FrameLayout.LayoutParams m_fonLayout = null;
	private FrameLayout m_bannerRect = null;
	private FrameLayout.LayoutParams m_bannerRectLayout = null;
	private View m_bannerRectFon = null;
	private FrameLayout m_bannerView = null;
	private FrameLayout.LayoutParams m_bannerViewLayout = null;
	
	private ImageView m_imageOnly = null;
	
	private ImageView  m_screen = null;
	private ImageView m_icon = null;
	private ImageView m_install = null;
	private ImageView m_star1 = null;
	private ImageView m_star2 = null;
	private ImageView m_star3 = null;
	private ImageView m_star4 = null;
	private ImageView m_star5 = null;
	private ImageView m_logoPrineRa = null;
	
	private TextView m_title = null;
	
	/**
	 * Callback and data of the ad currently shown; Show sets them and OnClick reads them.
	 */
	private IOnExampleAdUnit mi_onExampleAdUnit = null;
	private BlockInfo mc_blockInfo = null;

	private EGravity me_gravity = EGravity._BOTTON;
	public EGravity GetGravity(){ return me_gravity;}
	
	/**
	 * Fitted banner size in pixels, set by CreateAllUI; SetStatusFon compares the height with the
	 * display's unscaled banner height.
	 */
	private float _bannerWidth = 0;
	private float _bannerHeight = 0;
	
	////////////////////////////////////////////////////////////////////////
	
	private boolean m_isFonShow = false;

	/**
	 * Builds the view only on the first call; later calls with any gravity are ignored, so
	 * repositioning has to go through SetGravity.
	 */
	public static void Init(int gravity)
	{
		if(mc_this==null)
			mc_this = new YBannerView(gravity);
	}


	private YBannerView()
	{
	}


	
	private YBannerView(int gravity)
	{
		m_frameMain = new FrameLayout(DevInfo._get().m_activity);
		m_frameMain.setLayoutParams(new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		));
		m_frameMain.setId(View.generateViewId());
		m_frameMain.setVisibility(View.VISIBLE);
		AddView(m_frameMain);
		
		
		/////////////////////////
		m_fonView = new View(DevInfo._get().m_activity);
		m_fonView.setBackgroundColor(Color.parseColor("#000000"));
		m_fonLayout = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int)(DevInfo._get().mc_displayInfo.GetBannerHeight_float()*1.02)
		);
		m_fonView.setLayoutParams(m_fonLayout);
		m_frameMain.addView(m_fonView);
		m_fonView.setVisibility(View.GONE);

		
		/////////////////////////////////////////////
		
		m_bannerRect	= new FrameLayout(DevInfo._get().m_activity);
		// Zero-sized until CreateAllUI writes the real width and height into this same params
		// object.
		m_bannerRectLayout = new FrameLayout.LayoutParams(0,0);
		m_bannerRect.setLayoutParams(m_bannerRectLayout);
		m_bannerRectFon = new View(DevInfo._get().m_activity);
		m_bannerRectFon.setBackgroundColor(Color.parseColor("#CCCCCC"));
		m_bannerRectFon.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
		));
		m_bannerRect.addView(m_bannerRectFon);
		m_bannerView = new FrameLayout(DevInfo._get().m_activity);
		m_bannerViewLayout = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
		);
		m_bannerView.setLayoutParams(m_bannerViewLayout);
		m_bannerRect.addView(m_bannerView);
		m_frameMain.addView(m_bannerRect);		
		
		
		
		
		/////////////////////////////////////////////
		
		CreateAllUI();
		
		////////////////////////////////////////////////
		m_imageOnly.setVisibility(View.GONE);
		// The rectangle starts hidden, and nothing appears until Show posts it visible.
		m_bannerRect.setVisibility(View.GONE);
		// Must follow CreateAllUI, because SetGravity writes into the params objects created there
		// and then re-runs SetStatusFon.
		SetGravity(gravity);
		
		//////////////////////////////////////////////
		m_imageOnly.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				OnClick();
			}
		});
		m_bannerView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				OnClick();
			}
		});
	}

	private void CreateAllUI()
	{
		_bannerWidth = DevInfo._get().mc_displayInfo.GetBannerHeight_float()*6.20f;
		_bannerHeight = DevInfo._get().mc_displayInfo.GetBannerHeight_float();

		// shrink proportionally when the banner is wider than the screen
		if((int)_bannerWidth
				> DevInfo._get().mc_displayInfo._WIDTH)
		{
			// Dividing by width/_WIDTH keeps the 6.2:1 ratio. Example: a banner height of 100
			// gives 620 x 100; on a 540 px screen the ratio is about 1.148, so the banner becomes
			// 540 x about 87.1, which is 540 x 87 after the int casts.
			float _bannerWidthResized = _bannerWidth/DevInfo._get().mc_displayInfo._WIDTH;
			_bannerWidth = _bannerWidth/_bannerWidthResized;
			_bannerHeight = _bannerHeight/_bannerWidthResized;
		}

		this.m_bannerRectLayout.width = (int)_bannerWidth;
		this.m_bannerRectLayout.height = (int)_bannerHeight;

		
		///////////////////////////////////
		//ONLY IMAGE
		m_imageOnly = CreateUIImages(
			this.m_bannerRect,
			0,
			_bannerHeight,
			6.40f,
			Gravity.CENTER|Gravity.CENTER_HORIZONTAL,
				0,0
		);
		m_imageOnly.setVisibility(View.GONE);
		
		//////////////////////////////////
		//SCREEN
		m_screen = CreateUIImages(
				this.m_bannerView,
			0,
				_bannerHeight,
			2.05f,
				Gravity.LEFT,
				0,0
		);

		//////////////////////////////////
		//ICON
		m_icon = CreateUIImages(
				this.m_bannerView,
				0,
				_bannerHeight,
				1.00f,
				Gravity.RIGHT,
				_bannerWidth*-0.16f,0

		);
		
		//////////////////////////////////
		//INSTALL
		m_install = CreateUIImages(
				this.m_bannerView,
			R.drawable.but_download,
				_bannerHeight,
			1.00f,
				Gravity.RIGHT,
				0,0
		);

		
		//////////////////////////////////
		//STAR
		m_star1 = CreateUIImages(
				this.m_bannerView,
			R.drawable.star,
				_bannerHeight	* 0.377f,
			1.0406504f,
				Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,

				_bannerWidth	* -0.13f,
				_bannerHeight 	* -0.21f
		);
		// With the star above and the three below, the stars are 0.377 of the banner height tall,
		// bottom-centered and raised by 21% of the height. Their x offsets step by 6.5% of the
		// banner width, so a 620 px width puts them at about -80.6, -40.3, 0, 40.3 and 80.6 px
		// from the center.
		m_star2 = CreateUIImages(
				this.m_bannerView,
			R.drawable.star,
				_bannerHeight 	* 0.377f,
			1.0406504f,
				Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,
				_bannerWidth 	* -0.065f,
				_bannerHeight 	* -0.21f
		);
		m_star3 = CreateUIImages(
				this.m_bannerView,
			R.drawable.star,
				_bannerHeight 	* 0.377f,
			1.0406504f,
				Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,
					0.0f,
				_bannerHeight 	* -0.21f
		);
		m_star4 = CreateUIImages(
				this.m_bannerView,
			R.drawable.star,
				_bannerHeight 	* 0.377f,
			1.0406504f,
				Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,
					_bannerWidth 	* 0.065f,
				_bannerHeight 	* -0.21f
		);
		m_star5 = CreateUIImages(
				this.m_bannerView,
			R.drawable.star,
				_bannerHeight 	* 0.377f,
			1.0406504f,
				Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,
					_bannerWidth 	* 0.13f,
				_bannerHeight 	* -0.21f
		);



		// The logo is 13% of the banner height tall and 5.7 times that wide, raised by 2.33% of
		// the height.
		m_logoPrineRa = CreateUIImages(
				this.m_bannerView,
			R.drawable.logo_prinera,
				_bannerHeight	* 0.13f,
				5.7f,
				Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,
				0f,
				_bannerHeight * -0.0233f
		);

		m_title = new TextView(DevInfo._get().m_activity);
		// The size is 23.3% of the banner height divided by the display's _DPI value, read as dip.
		m_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (_bannerHeight*0.233f)/DevInfo._get().mc_displayInfo._DPI);
		m_title.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		m_title.setTextColor(Color.parseColor("#000000"));
		m_title.setVisibility(View.VISIBLE);
		// Must come before the margin line: addView gives the TextView the FrameLayout's default
		// params, and before that getLayoutParams returns null. The bottom margin of 61% of the
		// height puts the bottom-aligned text just above the stars' top edge, which sits at 58.7%.
		m_bannerView.addView(m_title);
		 ((FrameLayout.MarginLayoutParams) m_title.getLayoutParams()).setMargins(0,0,0,(int)(_bannerHeight * 0.610f));

		// This first call runs with me_gravity still at its default bottom value; the
		// constructor's later SetGravity call works out the margins again.
		SetStatusFon();
	}




	/**
	 * Pushes the banner rectangle in from its anchored edge by the gap between the display's
	 * banner height and the fitted height. This happens only in portrait and only when
	 * _BANNER_HEIGHT is over 50. Example: a 100 px display banner fitted to 87 px gives a 13 px
	 * margin, on the bottom for bottom gravities and on the top otherwise; with no shrinking the
	 * margin is 0.
	 */
	private void SetStatusFon()
	{
		// At 50 or less, the strip is hidden and the bottom margin cleared without checking
		// orientation.
		if(DevInfo._get().mc_displayInfo._BANNER_HEIGHT<=50)
		{
			this.m_bannerRectLayout.bottomMargin = 0;
			m_bannerRect.setLayoutParams(this.m_bannerRectLayout);
			m_fonView.setVisibility(View.GONE);
			return;
		}

		if(DevInfo._get().mc_displayInfo._ORIENTATION
				== Configuration.ORIENTATION_PORTRAIT)
		{
			m_fonView.setVisibility(m_isFonShow
					 ?View.VISIBLE:View.GONE);

			int realBanner =
					(int)DevInfo._get().mc_displayInfo.GetBannerHeight_float();
			if(me_gravity==EGravity._BOTTON_LEFT
					||
					me_gravity==	EGravity._BOTTON
					||
					me_gravity==	EGravity._BOTTON_RIGHT)
				this.m_bannerRectLayout.bottomMargin
						= (realBanner- (int)_bannerHeight);
			else
				this.m_bannerRectLayout.topMargin
						= (realBanner- (int)_bannerHeight);

			m_bannerRect.setLayoutParams(this.m_bannerRectLayout);
		}
		else
		{
			m_fonView.setVisibility(View.GONE);
			this.m_bannerRectLayout.bottomMargin = 0;
			m_bannerRect.setLayoutParams(this.m_bannerRectLayout);
		}
	}

	/**
	 * Creates an ImageView of (height × prop) by height, each truncated to int, with the given
	 * gravity, and adds it to frame. It sets a resource image only when drawableId is positive;
	 * views created with 0 get bitmaps later in Show.
	 */
	private ImageView CreateUIImages(
            FrameLayout frame,
            int drawableId,
            float height,
            float prop,
            int gravity,
            float x,
            float y
	)
	{
		ImageView im = new ImageView(DevInfo._get().m_activity);
		if(drawableId>0)
			im.setImageResource(drawableId);
		im.setLayoutParams(new FrameLayout.LayoutParams(
			(int)(prop*height),
			(int)(height)
		));
		((FrameLayout.LayoutParams)im.getLayoutParams()).gravity = gravity;
		// setX and setY run before layout, while the view's left and top are still 0, so x and y
		// act as shifts from the gravity-based position: negative y moves the view up and negative
		// x moves it left.
		im.setX(x);
		im.setY(y);
		im.setVisibility(View.VISIBLE);
		frame.addView(im);
		return im;
	}


	private void OnClick()
	{
		OpenClick(mi_onExampleAdUnit, mc_blockInfo);
	}

	/**
	 * Opens the ad's click URL and reports the click; the game-top and interstitial views click
	 * through here too.
	 */
	public static void OpenClick(IOnExampleAdUnit onExampleAdUnit, BlockInfo blockInfo)
	{
		// With a null callback nothing happens, not even opening the URL; otherwise OnClicked is
		// reported even when both launch attempts fail.
		if(onExampleAdUnit !=null)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String url = blockInfo.GetUrlClick();
			try
			{
				if(!blockInfo.GetUrlClick().startsWith("https://")
						&&!blockInfo.GetUrlClick().startsWith("http://"))
					url = "http://"+blockInfo.GetUrlClick();
				intent.setData(Uri.parse(url));
				DevInfo._get().m_activity.startActivity(intent);
			}
			catch (Exception ex)
			{
				// fall back to opening the link in Chrome
				try
				{
					Channels._get().CrashWarn(
							YBannerView.class.getName(),
							"OnClick",
							"410",
							ex.getMessage()
					);
					intent.setData(Uri.parse("googlechrome://navigate?url="+url));
					DevInfo._get().m_activity.startActivity(intent);
				}
				catch (Exception ex_)
				{
					Channels._get().CrashError(
							YBannerView.class.getName(),
							"OnClick",
							"411",
							ex_.getMessage()
					);
				}
			}
	
			onExampleAdUnit.OnClicked();
		}
	}
	
	/**
	 * The strip is always horizontally centered on the top or bottom edge, while the banner
	 * rectangle takes the requested corner. An unmatched value leaves both layouts unchanged but
	 * still re-runs SetStatusFon.
	 */
	public void SetGravity(int gravityConst)
	{
		me_gravity = EGravity.GetName(gravityConst);
		switch (me_gravity)
		{
			case _TOP:
				SetGravity(
					Gravity.CENTER_HORIZONTAL|Gravity.TOP,
					Gravity.CENTER_HORIZONTAL|Gravity.TOP
				);
				break;
			case _BOTTON:
				SetGravity(
					Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,
					Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM
				);
				break;
			case _TOP_LEFT:
				SetGravity(
					Gravity.CENTER_HORIZONTAL|Gravity.TOP,
					Gravity.LEFT|Gravity.TOP
				);
				break;
			case _TOP_RIGHT:
				SetGravity(
					Gravity.CENTER_HORIZONTAL|Gravity.TOP,
					Gravity.RIGHT|Gravity.TOP
				);
				break;
			case _BOTTON_LEFT:
				SetGravity(
					Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,
					Gravity.LEFT|Gravity.BOTTOM
				);
				break;
			case _BOTTON_RIGHT:
				SetGravity(
					Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM,
					Gravity.RIGHT|Gravity.BOTTOM
				);
				break;
		}
		SetStatusFon();
	}
	private void SetGravity(int frameConst, int holderConst)
	{
		this.m_fonLayout.gravity = frameConst;
		m_fonView.setLayoutParams(this.m_fonLayout);
		
		this.m_bannerRectLayout.gravity = holderConst;
		m_bannerRect.setLayoutParams(this.m_bannerRectLayout);
	}


	
	///////////////////////////////////////////////////////////
	//////////// Show
	///////////////////////////////////////////////////////////
	public void Show(IOnExampleAdUnit onExampleAdUnit, BlockInfo blockInfo){
		mi_onExampleAdUnit = onExampleAdUnit;
		mc_blockInfo = blockInfo;
		// A missing icon selects image-only mode: the screenshot bitmap fills m_imageOnly and the
		// composed layout is hidden; otherwise icon, screenshot and title fill the composed
		// layout.
		if(mc_blockInfo.GetBitmapIcon()==null)
		{
			m_imageOnly.setImageBitmap(mc_blockInfo.GetBitmapScreen());
			m_imageOnly.setVisibility(View.VISIBLE);
			m_bannerView.setVisibility(View.GONE);
		}
		else
		{
			m_icon.setImageBitmap(mc_blockInfo.GetBitmapIcon());
			m_screen.setImageBitmap(mc_blockInfo.GetBitmapScreen());
			m_title.setText(mc_blockInfo.GetTitle());
			m_imageOnly.setVisibility(View.GONE);
			m_bannerView.setVisibility(View.VISIBLE);
		}
		// OnShowing fires before the rectangle is actually visible, because Show() only posts the
		// visibility change to the UI thread.
		mi_onExampleAdUnit.OnShowing();
		Show();
	}
	
	public void Show(){
		DevInfo._get().m_activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				m_bannerRect.setVisibility(View.VISIBLE);
			}
		});
	}
	/**
	 * Hides only the banner rectangle; the black strip and the stored ad data stay as they are.
	 */
	public void Hide()
	{
		DevInfo._get().m_activity.runOnUiThread(new Runnable(){
			@Override
			public void run()
			{
				m_bannerRect.setVisibility(View.GONE);
			}
		});
	}
	
}
