/*
 * Builds a button-like FrameLayout that centers a TextView with white text and 10dp drawable
 * padding; init creates the TextView and adds it to the frame. The public setters only forward to
 * that TextView, so its text, icons, color, typeface and size are all set from code. The attrs
 * passed to init are not read there.
 */
package be.cyvarix.suptrotters.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AppUtils;

public class CenteredButton extends FrameLayout {

    private TextView mTextView;

    public CenteredButton(Context context) {
        this(context, null);
        init(context, null);
    }

    public CenteredButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CenteredButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CenteredButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        mTextView = new TextView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Layout gravity centers the TextView inside the frame, while setGravity below centers the
        // text and drawables within the TextView itself.
        params.gravity = Gravity.CENTER;
        mTextView.setLayoutParams(params);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setCompoundDrawablePadding(AppUtils.dpToPx(context, 10.0F));
        mTextView.setTextColor(Color.WHITE);
        // setElevation exists only from API 21, so older devices get no elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            this.setElevation(AppUtils.dpToPx(context, 1.0F));
        addView(mTextView);
    }

    public void setText(String text){
        mTextView.setText(text);
    }

    /**
     * The arguments are drawable resource ids, with 0 meaning no drawable on that side.
     */
    public void setCompoundDrawable(int left, int top, int right, int bottom){
        mTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setDrawablePadding(int padding){
        mTextView.setCompoundDrawablePadding(padding);
    }

    public void setTextColor(int color){
        mTextView.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors){
        mTextView.setTextColor(colors);
    }

    public void setTypeFace(Typeface typeFace,int style){
        mTextView.setTypeface(typeFace, style);
    }

    public void setTypeFace(Typeface typeFace){
        mTextView.setTypeface(typeFace);
    }

    /**
     * Keeps the current typeface and changes only its style, for example to Typeface.BOLD.
     */
    public void setTextStyle(int style){
        mTextView.setTypeface(mTextView.getTypeface(),style);
    }

    /**
     * resId is a dimension resource, and getDimension returns pixels, so COMPLEX_UNIT_PX stops the
     * TextView from scaling the value again as sp.
     */
    public void setTextSize(int resId){
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
    }

    public void setTextAttributes(int resId, Typeface typeFace,int style){
        setTextSize(resId);
        setTypeFace(typeFace, style);
    }
    public void setTextAttributes(int resId, Typeface typeFace) {
        setTextSize(resId);
        setTypeFace(typeFace);
    }
}
