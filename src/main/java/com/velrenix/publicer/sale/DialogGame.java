/*
 * Full-screen dialog built entirely in code from PNG assets: a background image, a close button in
 * the top-right corner and a buy button centred at the bottom. Clicks are forwarded to a Listener
 * set through setListener. Close also dismisses the dialog, while buy leaves it open so the caller
 * decides what follows a purchase. Without a listener, clicks do nothing beyond the close button's
 * dismiss.
 */
package com.velrenix.publicer.sale;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DialogGame extends Dialog {


    /**
     * relativeLayoutRoot holds two full-size layers. rlRoot2 carries the background and the close
     * button. rlRoot3 is added later, so it is drawn above, and it carries the buy button with a
     * 10dp bottom margin.
     */
    RelativeLayout relativeLayoutRoot;
    RelativeLayout rlRoot2;
    RelativeLayout rlRoot3;

    ImageView btnBuy;
    ImageView btnClose;

    Context context;

    public void setListener(Listener callback){
        this.listener = callback;
    }

    Listener listener;

    public DialogGame(Context context) {
        super(context, android.R.style.Theme_Dialog);
        // Stored before initViewDialog runs, because size() reads the display metrics through this
        // field.
        this.context = context;

        /** 'Window.FEATURE_NO_TITLE' - Used to hide the title */
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The no-title feature has to be requested before content is set, which is why that
        // request precedes initViewDialog's setContentView.
        initViewDialog(context);
    }


    /**
     * Any exception, such as a missing asset, is swallowed. If it happens before setContentView,
     * the dialog has no content.
     */
    private void initViewDialog(Context context){
        try {
            relativeLayoutRoot = new RelativeLayout(context);
            ViewGroup.LayoutParams paramRoot = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayoutRoot.setLayoutParams(paramRoot);

            rlRoot2 = new RelativeLayout(context) ;
            RelativeLayout.LayoutParams parambtrl2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parambtrl2.setMargins(0,0,0,0);
            rlRoot2.setLayoutParams(parambtrl2) ;
            relativeLayoutRoot.addView(rlRoot2);


            rlRoot3 = new RelativeLayout(context) ;
            RelativeLayout.LayoutParams parambtrl3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parambtrl3.setMargins(0,0,0,size(10));
            rlRoot3.setLayoutParams(parambtrl3) ;
            relativeLayoutRoot.addView(rlRoot3);


            ImageView imageviewBG = new ImageView(context);
            RelativeLayout.LayoutParams paramsimageviewBG = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            paramsimageviewBG.addRule(RelativeLayout.CENTER_IN_PARENT);
            Drawable drawbgbtn = Drawable.createFromStream(context.getAssets().open("bin/Data/GI/levelI/bgdialog.png"), null);
            imageviewBG.setBackground(drawbgbtn);
            imageviewBG.setLayoutParams(paramsimageviewBG);
            rlRoot2.addView(imageviewBG);


            btnBuy = new ImageView(context);
            RelativeLayout.LayoutParams parambtnBuy = new RelativeLayout.LayoutParams(size(180), size(37));
            Drawable drawbgbtnBuy = Drawable.createFromStream(context.getAssets().open("bin/Data/GI/levelI/btn_click_to_pay.png"), null);
            parambtnBuy.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            parambtnBuy.addRule(RelativeLayout.CENTER_HORIZONTAL);
            btnBuy.setBackground(drawbgbtnBuy);
            btnBuy.setLayoutParams(parambtnBuy);
            btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBuy();
                }
            });
            rlRoot3.addView(btnBuy);

            btnClose = new ImageView(context);
            RelativeLayout.LayoutParams parambtnClose = new RelativeLayout.LayoutParams(size(25), size(25));
            Drawable drawbgbtnClose = Drawable.createFromStream(context.getAssets().open("bin/Data/GI/levelI/btnClose.png"), null);
            parambtnClose.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            parambtnClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btnClose.setBackground(drawbgbtnClose);
            btnClose.setLayoutParams(parambtnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickClose();
                }
            });
            rlRoot2.addView(btnClose);

            setContentView(relativeLayoutRoot);


        }catch (Exception e){}


    }

    /**
     * Converts density-independent pixels to whole screen pixels. Example: on a screen with
     * density 2.0, size(180) gives 360 and size(37) gives 74, so the buy button is 360 by 74
     * pixels.
     */
    private int size(int value){
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    /**
     * Dismisses first, then notifies the listener, whose close handler in SaleActivity finishes
     * the activity.
     */
    private void clickClose(){
        dismiss();
        if (listener!=null)
            listener.close();
    }

    private void clickBuy(){
        if (listener!=null)
            listener.buy();
    }

    /**
     * Callbacks for the two buttons, implemented by SaleActivity.
     */
    public interface Listener{
         void buy();
         void close();
    }
}
