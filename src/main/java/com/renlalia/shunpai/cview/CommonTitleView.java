/*
 * A LinearLayout title bar that inflates a layout holding a left button, a title and a right
 * button, and reports taps on any of them to a single listener as one of the three COMMON_TITLE_*
 * codes. Every constructor calls initView, so the setters can be used as soon as the view exists.
 * The left and right setters change text, color or icon and also make that view visible; the title
 * setters change only the title text.
 */
package com.renlalia.shunpai.cview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlalia.shunpai.R;

/**
 * 标题面板控件
 */
public class CommonTitleView extends LinearLayout implements View.OnClickListener {
    private Context mContext;

    private TextView mLeftView;

    private TextView mRightView;

    private TextView mTitleNameView;

    /**
     * Codes passed to OnCommonTitleClickListener: 0 for the left button, 1 for the right button, 2
     * for the title.
     */
    public static final int COMMON_TITLE_LEFT = 0;

    public static final int COMMON_TITLE_RIGHT = 1;

    public static final int COMMON_TITLE_NAME = 2;

    /**
     * Null until setTitleClickListener is called, and taps are ignored while it is null.
     */
    private OnCommonTitleClickListener listener;

    public interface OnCommonTitleClickListener {
        public void onCommonTitleClick(int id);
    }

    public CommonTitleView(Context context) {
        super(context);
        mContext = context;
        initView();
    }



    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    public CommonTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }



    /**
     * 初始化控件
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the layout's root layout attributes are not applied; width
        // and height are instead given here, with the height read from titlebar_height_size.
        View titleView = inflater.inflate(R.layout.layout_common_title, null);
        this.addView(titleView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.titlebar_height_size)));
        mLeftView = (TextView) titleView.findViewById(R.id.common_title_left_btn);
        mTitleNameView = (TextView) titleView.findViewById(R.id.common_title_name);
        mRightView = (TextView) titleView.findViewById(R.id.common_title_right_btn);
        // All three views call this.onClick, which tells them apart by view id.
        mLeftView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        mTitleNameView.setOnClickListener(this);

    }

    public void setTitleName(int resId) {
        mTitleNameView.setText(resId);
    }

    public void setTitleName(CharSequence text) {
        mTitleNameView.setText(text);
    }

    public void setTitleLeftImage(int resId) {
        // setCompoundDrawables needs bounds already set, so they are set to the intrinsic size
        // first; for example, a 48x48 icon gets bounds (0, 0, 48, 48).
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon is placed left of the text, and the other three positions are cleared.
        mLeftView.setCompoundDrawables(drawable, null, null, null);
        this.mLeftView.setVisibility(View.VISIBLE);
    }

    public void setTitleLeftImage(Drawable drawable) {
        // A null drawable leaves any current icon in place, but the button is still made visible.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mLeftView.setCompoundDrawables(drawable, null, null, null);
        }
        mLeftView.setVisibility(View.VISIBLE);
    }

    public void setTitleLeftText(int resid) {
        mLeftView.setText(resid);
        mLeftView.setVisibility(View.VISIBLE);
    }

    public void setTitleLeftText(CharSequence text) {
        mLeftView.setText(text);
        mLeftView.setVisibility(View.VISIBLE);
    }

    public void setTitleRightImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon is placed right of the text, and the other positions are cleared.
        mRightView.setCompoundDrawables(null, null, drawable, null);

        this.mRightView.setVisibility(View.VISIBLE);
    }

    public void setTitleRightImage(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mRightView.setCompoundDrawables(null, null, drawable, null);
        }
        mRightView.setVisibility(View.VISIBLE);
    }

    public void setTitleRightText(int resid) {
        mRightView.setText(resid);
        mRightView.setVisibility(View.VISIBLE);
    }

    public void setTitleRightText(CharSequence text) {
        mRightView.setText(text);
        mRightView.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTextColor(int colorId) {
        // colorId is a color resource id, not a color value; it is resolved through the resources
        // before use.
        mRightView.setTextColor(mContext.getResources().getColor(colorId));
        mRightView.setVisibility(View.VISIBLE);
    }

    public void setTitleLeftTextColor(int colorId) {
        mLeftView.setTextColor(mContext.getResources().getColor(colorId));
        mLeftView.setVisibility(View.VISIBLE);
    }

    /**
     * 给标题设置点击监听
     *
     * @param listen
     */
    public void setTitleClickListener(OnCommonTitleClickListener listen) {
        this.listener = listen;
    }

    @Override
    public void onClick(View view) {
        // Any id other than the three title ids falls to default and is ignored.
        switch (view.getId()) {
            case R.id.common_title_left_btn:
                if (this.listener != null) {
                    this.listener.onCommonTitleClick(COMMON_TITLE_LEFT);
                }
                break;
            case R.id.common_title_right_btn:
                if (listener != null) {
                    listener.onCommonTitleClick(COMMON_TITLE_RIGHT);
                }
                break;
            case R.id.common_title_name:
                if (listener != null) {
                    listener.onCommonTitleClick(COMMON_TITLE_NAME);
                }
                break;
            default:
                break;
        }
    }
}
