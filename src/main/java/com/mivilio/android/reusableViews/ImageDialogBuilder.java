/*
 * Shows a remote image in a dialog with an exit button. The builder stores the image URL in the
 * fragment's arguments. onCreateDialog parses the URL, sizes the image view from the screen
 * dimensions, and loads the image through a Fresco controller. The controller's listener switches
 * the scale type from CENTER to FIT_CENTER once the final image arrives.
 */
package com.mivilio.android.reusableViews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mivilio.android.R;

public class ImageDialogBuilder {

    /**
     * This key is written by the builder's constructor and read back in onCreateDialog.
     */
    protected static String BUNDLE_TAG_SELECTED_IMAGE = "BUNDLE_TAG_SELECTED_IMAGE";

    private ImageDialogBuilder.ImageDialogFragment mDialogFragment;
    private FragmentManager mFragmentManager;

    public ImageDialogBuilder(FragmentManager fragmentManager, Context context, String imageUrl) {
        this.mFragmentManager = fragmentManager;

        mDialogFragment = new ImageDialogBuilder.ImageDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TAG_SELECTED_IMAGE, imageUrl);

        // The URL travels in the arguments bundle, so a recreated fragment can still find it.
        mDialogFragment.setArguments(bundle);
    }

    public void show() {
        mDialogFragment.show(mFragmentManager, "tp-display-image");
    }

    /**
     * This is the fragment displaying the custom dialog.
     */
    public static class ImageDialogFragment extends AppCompatDialogFragment {

        private MaterialDialog imageDisplayDialog;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Uri.parse does not validate the string, so a malformed URL only shows up later, when
            // the image fails to load.
            Uri uri = Uri.parse(getArguments().getString(BUNDLE_TAG_SELECTED_IMAGE));


            // Inflate and set the layout for the dialog
            imageDisplayDialog = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.image_display_dialog, true)
                    .build();
            View view = imageDisplayDialog.getView();

            final SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.my_image_view);
            imageView.setScaleType(ImageView.ScaleType.CENTER);

            ((Button) view.findViewById(R.id.exit_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This dismiss() belongs to the fragment and closes the MaterialDialog that
                    // onCreateDialog returned.
                    dismiss();
                }
            });


            // Determine the minimum size of the image depending on the screen size
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager()
                    .getDefaultDisplay().getMetrics(displaymetrics);

            // Uses the full screen size in pixels, unlike the 90% the calendar dialog uses.
            int width = displaymetrics.widthPixels;
            int height = displaymetrics.heightPixels;

            // Portrait gives a square box the width of the screen, for example 1080 by 1080.
            // Landscape uses the height for both sides and takes 120 pixels off the height, so a
            // height of 1080 gives 960 tall by 1080 wide.
            if (getResources().getBoolean(R.bool.is_portrait)) {
                imageView.setMinimumHeight(width);
                imageView.setMinimumWidth(width);
            } else {
                imageView.setMinimumHeight(height - 120);
                imageView.setMinimumWidth(height);
            }

            // Set image
            imageView.setImageURI(uri);

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {

                            // A null info leaves the CENTER scale type in place.
                            if (imageInfo == null) {
                                return;
                            }

                            // Set the image scale type to fit center once the image has been downloaded
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        }
                    })
                    .build();


            // CENTER is set again before the controller is attached, so the view shows the image
            // unscaled until onFinalImageSet runs.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setController(controller);




            // The built MaterialDialog is returned directly as the fragment's dialog.
            return imageDisplayDialog;

        }
    }
}
