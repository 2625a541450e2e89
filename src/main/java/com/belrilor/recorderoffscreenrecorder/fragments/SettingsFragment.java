/*
 * Shows the app's recording preferences, lets the user change them and gates some choices behind a
 * subscription. The stored values are int codes under the keys "quality", "preview_size",
 * "time_duration" and "audio_options", read and written through Prefs. onCreateView binds the card
 * rows, fills each row's description text from its stored code, and sets the click listeners that
 * open the dialogs or other screens. Each dialog checks the radio button for the current code; a
 * click writes the new code, updates the row text held in a field and dismisses the dialog. For
 * non-subscribers, a locked option opens a premium prompt that leads to SubscriptionActivity
 * instead of saving anything.
 */
package com.belrilor.recorderoffscreenrecorder.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.activity.ChangeLanguageActivity;
import com.belrilor.recorderoffscreenrecorder.activity.HelpActivity;
import com.belrilor.recorderoffscreenrecorder.app.App;
import com.belrilor.recorderoffscreenrecorder.google_billing.SubscriptionActivity;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;

/**
 * Every dialog listener writes to the description TextView fields and reads the app field, so
 * dialogs can only open after onCreateView has assigned them.
 */
public class SettingsFragment extends Fragment {


    LottieAnimationView animationView;
    CardView videoQualityCardview, videoPreviewSizeCardview, videoTimeDurationCardview, videoPathCardview, rateUsCardview, helpCardview, languageCardview, audioCardview;
    /**
     * Kept as fields so a dialog's click handler can change a row's text directly after saving,
     * without the fragment reading prefs again.
     */
    TextView videoQualityTxtDesc, videoPreviewSizeTxtDesc, videoTimeDurationTxtDesc, videoPathTxtDesc, audioTxtDesc;
    /**
     * Computed once when the fragment is constructed: the public Movies directory plus a "Hidden
     * Cam" subfolder. In this file it is only displayed, in the path row and the path dialog;
     * nothing here creates the folder or records into it.
     */
    String filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/Hidden Cam").getPath();

    /**
     * Assigned in onCreateView. isSubscribed() is called again each time a row is filled, a dialog
     * opens or a gated option is clicked, so a change in subscription state is picked up on the
     * next call.
     */
    App app;

    public SettingsFragment() {
    }


    /**
     * Both parameters are ignored: no arguments bundle is attached, so this returns the same thing
     * as the no-argument constructor.
     */
    public static SettingsFragment newInstance(String param1, String param2) {
        SettingsFragment fragment = new SettingsFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs on every view creation, so rows always show the codes stored in prefs at that moment,
     * including changes made elsewhere while the fragment was away.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // The cast requires the application class to be App; any other Application subclass would
        // throw ClassCastException here.
        app = (App) requireContext().getApplicationContext();
        videoQualityCardview = view.findViewById(R.id.video_quality_cardview);
        videoPreviewSizeCardview = view.findViewById(R.id.video_preview_cardview);
        videoTimeDurationCardview = view.findViewById(R.id.time_duration_cardview);
        videoPathCardview = view.findViewById(R.id.video_path_cardview);
        rateUsCardview = view.findViewById(R.id.rate_us_cardview);
        helpCardview = view.findViewById(R.id.help_cardview);
        languageCardview = view.findViewById(R.id.language_cardview);
        audioCardview = view.findViewById(R.id.audio_cardview);

        //text view
        videoQualityTxtDesc = view.findViewById(R.id.video_quality_txt_desc);
        videoPreviewSizeTxtDesc = view.findViewById(R.id.video_preview_size_txt_desc);
        videoTimeDurationTxtDesc = view.findViewById(R.id.time_duration_txt_desc);
        videoPathTxtDesc = view.findViewById(R.id.video_path_txt_desc);
        audioTxtDesc = view.findViewById(R.id.sound_txt_desc);


        animationView=view.findViewById(R.id.animation_view);

        // Opens the subscription screen whatever the current subscription state, so subscribers
        // reach it too.
        animationView.setOnClickListener(view12 -> {
            Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
            startActivity(intent);

        });


        helpCardview.setOnClickListener(view1 -> {
            requireActivity().startActivity(new Intent(getActivity(), HelpActivity.class));
        });

        // Free users see 144p when 4 is stored and 480p for any other code: a value of 1 or 2
        // stored while subscribed stays in prefs but is not shown. Stored codes are 1=1080p,
        // 2=720p, 3=480p and 4=144p, with 1 as the default. For subscribers a code outside 1..4
        // leaves the layout's own text.
        if (app.isSubscribed()) {
            //get video quality
            if (Prefs.getInt("quality", 1) == 1) {
                videoQualityTxtDesc.setText("1080p (HD)");
            } else if (Prefs.getInt("quality", 1) == 2) {
                videoQualityTxtDesc.setText("720p (HD)");
            } else if (Prefs.getInt("quality", 1) == 3) {
                videoQualityTxtDesc.setText("480p");
            } else if (Prefs.getInt("quality", 1) == 4) {
                videoQualityTxtDesc.setText("144p");
            }
        } else if (Prefs.getInt("quality", 1) == 4) {
            videoQualityTxtDesc.setText("144p");
        } else {
            videoQualityTxtDesc.setText("480p");
        }


        // The quality dialog re-checks subscription itself, so it does not rely on the text chosen
        // above.
        videoQualityCardview.setOnClickListener(view1 -> {
            showVideoQualityOptions();
        });

        //get video path
        videoPathTxtDesc.setText(filePath);
        //get  preview size

        if (Prefs.getInt("preview_size", 1) == 1) {
            // Codes 1, 2 and 3 map to Small, Medium and Large with 1 as the default; any other
            // stored code matches no branch and leaves the layout's own text.
            videoPreviewSizeTxtDesc.setText("Small");
        } else if (Prefs.getInt("preview_size", 1) == 2) {
            videoPreviewSizeTxtDesc.setText("Medium");
        } else if (Prefs.getInt("preview_size", 1) == 3) {
            videoPreviewSizeTxtDesc.setText("Large");
        }


        languageCardview.setOnClickListener(view1 -> {
            requireContext().startActivity(new Intent(requireContext(), ChangeLanguageActivity.class));
        });
        // Preview size is not gated, so this dialog opens the same way for every user.
        videoPreviewSizeCardview.setOnClickListener(view1 -> {
            showPreviewSizeOptions();
        });


        //get time duration
        if (app.isSubscribed()) {

            // A subscriber's code outside 1..4 falls back to "5 minute". Non-subscribers always
            // see "5 minute", even if 2, 3 or 4 was saved while subscribed; for example, with code
            // 3 stored and the subscription lapsed, the row reads "5 minute" but prefs still hold
            // 3, because nothing here rewrites the stored value.
            if (Prefs.getInt("time_duration", 1) == 1) {
                videoTimeDurationTxtDesc.setText("5 minute");
            } else if (Prefs.getInt("time_duration", 1) == 2) {
                videoTimeDurationTxtDesc.setText("10 minute");
            } else if (Prefs.getInt("time_duration", 1) == 3) {
                videoTimeDurationTxtDesc.setText("30 minute");
            } else if (Prefs.getInt("time_duration", 1) == 4) {
                videoTimeDurationTxtDesc.setText("Unlimited");
            } else {
                videoTimeDurationTxtDesc.setText("5 minute");
            }
        } else {
            videoTimeDurationTxtDesc.setText("5 minute");
        }
        videoTimeDurationCardview.setOnClickListener(view1 -> {
            showTimeDurationOptions();
        });

        // The path row only shows a dialog with the fixed filePath; there is no way to choose
        // another folder from here.
        videoPathCardview.setOnClickListener(view1 -> {
            showVideoPath();
        });


        //get audio options
        if (Prefs.getInt("audio_options", 1) == 1) {
            // Audio codes are 1 = no sound, 2 = media sound, 3 = media sound and mic, with 1 as
            // the default. They are not gated, and a code outside 1..3 leaves the layout text.
            audioTxtDesc.setText("No sound");
        } else if (Prefs.getInt("audio_options", 1) == 2) {
            audioTxtDesc.setText("Media sound");
        } else if (Prefs.getInt("audio_options", 1) == 3) {
            audioTxtDesc.setText("Media sound and mic");
        }
        audioCardview.setOnClickListener(view1 -> {
            showScreenRecorderSoundOptions();
        });


        // Goes straight to rateUs, which handles the case where no app can open the store link.
        rateUsCardview.setOnClickListener(view1 -> {
            rateUs();
        });


        return view;
    }

    /**
     * Only displays the path. The dialog has no buttons wired here, so it closes the usual Dialog
     * way, for example with back or an outside tap if the theme allows it.
     */
    private void showVideoPath() {

        //Creating dialog box
        final Dialog dialog = new Dialog(requireActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.video_path_name_dialog);
        TextView videoPathTxt = dialog.findViewById(R.id.video_path);
        // The label and path are joined with no space after the colon.
        videoPathTxt.setText("Saved video path :" + filePath);

        dialog.show();
    }

    /**
     * Builds a fresh dialog on each call, so the checked state and lock icons always reflect the
     * current subscription and stored code when it opens.
     */
    private void showVideoQualityOptions() {

        //Creating dialog box
        final Dialog dialog = new Dialog(requireActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.select_video_quality_dailog);

        // Each click handler below sets the checked state of all four buttons itself, so exactly
        // one ends up checked whatever container the layout puts them in.
        RadioButton radioButton1080 = dialog.findViewById(R.id.r_1080);
        RadioButton radioButton720 = dialog.findViewById(R.id.r_720);
        RadioButton radioButton480 = dialog.findViewById(R.id.r_480);
        RadioButton radioButton144 = dialog.findViewById(R.id.r_144);

        if (app.isSubscribed()) {
            //get radio button quality
            if (Prefs.getInt("quality", 1) == 1) {
                // For subscribers the stored code picks the checked button; a code outside 1..4
                // leaves all four unchecked.
                radioButton1080.setChecked(true);
            } else if (Prefs.getInt("quality", 1) == 2) {
                radioButton720.setChecked(true);
            } else if (Prefs.getInt("quality", 1) == 3) {
                radioButton480.setChecked(true);
            } else if (Prefs.getInt("quality", 1) == 4) {
                radioButton144.setChecked(true);
            }

            // Subscribers get the ic_normal_lock drawable on all four options; below,
            // non-subscribers get bvr_lock_icon on 1080 and 720 to mark them as locked.
            radioButton1080.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            radioButton720.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            radioButton480.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            radioButton144.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
        } else {

            radioButton1080.setButtonDrawable(getResources().getDrawable(R.drawable.bvr_lock_icon));
            radioButton720.setButtonDrawable(getResources().getDrawable(R.drawable.bvr_lock_icon));
            radioButton480.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            radioButton144.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            //get radio button quality
            if (Prefs.getInt("quality", 1) == 3) {
                radioButton480.setChecked(true);
            } else if (Prefs.getInt("quality", 1) == 4) {
                radioButton144.setChecked(true);
            }


        }


        // Subscription is checked at click time, not when the dialog was built. A non-subscriber's
        // click saves nothing and leaves the row text unchanged.
        radioButton1080.setOnClickListener(view -> {
            if (app.isSubscribed()) {
                radioButton1080.setChecked(true);
                radioButton720.setChecked(false);
                radioButton480.setChecked(false);
                radioButton144.setChecked(false);


                Prefs.putInt("quality", 1);

                videoQualityTxtDesc.setText("1080p (HD)");
                dialog.dismiss();
            } else {
                // The premium prompt is a separate AlertDialog, so dismissing this quality dialog
                // right after does not close it.
                goProDialog();
                dialog.dismiss();

            }
        });

        radioButton720.setOnClickListener(view -> {
            if (app.isSubscribed()) {
                radioButton1080.setChecked(false);
                radioButton720.setChecked(true);
                radioButton480.setChecked(false);
                radioButton144.setChecked(false);
                Prefs.putInt("quality", 2);

                videoQualityTxtDesc.setText("720p (HD)");
                dialog.dismiss();
            } else {
                goProDialog();
                dialog.dismiss();
            }

        });


        // 480p and 144p have no subscription check, so any user can save codes 3 and 4.
        radioButton480.setOnClickListener(view -> {
            radioButton1080.setChecked(false);
            radioButton720.setChecked(false);
            radioButton480.setChecked(true);
            radioButton144.setChecked(false);

            Prefs.putInt("quality", 3);

            videoQualityTxtDesc.setText("480p");
            dialog.dismiss();
        });
        radioButton144.setOnClickListener(view -> {
            radioButton1080.setChecked(false);
            radioButton720.setChecked(false);
            radioButton480.setChecked(false);
            radioButton144.setChecked(true);
            Prefs.putInt("quality", 4);

            videoQualityTxtDesc.setText("144p");
            dialog.dismiss();
        });


        dialog.show();
    }

    /**
     * Shared by the quality and time-limit dialogs whenever a non-subscriber picks a locked
     * option. It only offers the subscription screen; it does not change any stored setting.
     */
    private void goProDialog() {

        View bsView = LayoutInflater.from(requireContext()).inflate(R.layout.go_to_premium_dialog, null);
        TextView dialogCancel = bsView.findViewById(R.id.dialog_cancel);
        TextView dialogOk = bsView.findViewById(R.id.dialog_ok);
        // Uses the inflated layout's own cancel and OK text views instead of builder buttons, so
        // both actions are wired by hand below.
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                .setView(bsView)
                .create();

        // set background transparent
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // cancel() dismisses the dialog; with no cancel listener set, it has the same effect as
        // dismiss().
        dialogCancel.setOnClickListener(view3 -> alertDialog.cancel());
        // Starts the subscription screen first and then closes the prompt. The fragment's rows are
        // not refreshed here, so a purchase only shows up the next time a row or dialog reads
        // isSubscribed().
        dialogOk.setOnClickListener(view3 -> {
            Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
            startActivity(intent);
            alertDialog.dismiss();
        });

        alertDialog.show();

    }

    /**
     * Preview size uses codes 1=Small, 2=Medium, 3=Large, default 1. It is not gated by
     * subscription.
     */
    private void showPreviewSizeOptions() {

        //Creating dialog box
        final Dialog dialog = new Dialog(requireActivity(), R.style.CustomDialogTheme);
        // Uses the same pattern as the quality dialog, without any lock icons or gating.
        dialog.setContentView(R.layout.video_preview_size_dialog);

        RadioButton radioButtonSmall = dialog.findViewById(R.id.r_small);
        RadioButton radioButtonMedium = dialog.findViewById(R.id.r_medium);
        RadioButton radioButtonLarge = dialog.findViewById(R.id.r_large);

        // With a stored code outside 1..3, no button starts checked.
        if (Prefs.getInt("preview_size", 1) == 1) {
            radioButtonSmall.setChecked(true);
        } else if (Prefs.getInt("preview_size", 1) == 2) {
            radioButtonMedium.setChecked(true);
        } else if (Prefs.getInt("preview_size", 1) == 3) {
            radioButtonLarge.setChecked(true);
        }


        // Each handler saves its code, mirrors it in the row text and closes the dialog, so the
        // row and prefs stay in step.
        radioButtonSmall.setOnClickListener(view -> {
            radioButtonSmall.setChecked(true);
            radioButtonMedium.setChecked(false);
            radioButtonLarge.setChecked(false);


            Prefs.putInt("preview_size", 1);

            videoPreviewSizeTxtDesc.setText("Small");
            dialog.dismiss();
        });

        radioButtonMedium.setOnClickListener(view -> {
            radioButtonSmall.setChecked(false);
            radioButtonMedium.setChecked(true);
            radioButtonLarge.setChecked(false);

            Prefs.putInt("preview_size", 2);

            videoPreviewSizeTxtDesc.setText("Medium");
            dialog.dismiss();
        });


        radioButtonLarge.setOnClickListener(view -> {
            radioButtonSmall.setChecked(false);
            radioButtonMedium.setChecked(false);
            radioButtonLarge.setChecked(true);

            Prefs.putInt("preview_size", 3);

            videoPreviewSizeTxtDesc.setText("Large");
            dialog.dismiss();
        });


        dialog.show();
    }

    /**
     * Time limit picker. Only the 5-minute option is free. The other three are gated like the
     * quality dialog.
     */
    private void showTimeDurationOptions() {

        //Creating dialog box
        final Dialog dialog = new Dialog(requireActivity(), R.style.CustomDialogTheme);
        // Time codes are 1 = 5 minutes, 2 = 10 minutes, 3 = 30 minutes, 4 = unlimited, with 1 as
        // the default.
        dialog.setContentView(R.layout.video_time_duration_dialog);

        RadioButton radioButton5Minutes = dialog.findViewById(R.id.r_5_mint);
        RadioButton radioButton10Minutes = dialog.findViewById(R.id.r_10_mint);
        RadioButton radioButton30Minutes = dialog.findViewById(R.id.r_30_mint);
        RadioButton radioButtonUnlimited = dialog.findViewById(R.id.r_unlimited);

        // A subscriber's code outside 1..4 leaves every button unchecked.
        if (app.isSubscribed()) {
            if (Prefs.getInt("time_duration", 1) == 1) {
                radioButton5Minutes.setChecked(true);
            } else if (Prefs.getInt("time_duration", 1) == 2) {

                radioButton10Minutes.setChecked(true);
            } else if (Prefs.getInt("time_duration", 1) == 3) {

                radioButton30Minutes.setChecked(true);
            } else if (Prefs.getInt("time_duration", 1) == 4) {

                radioButtonUnlimited.setChecked(true);
            }
            radioButton5Minutes.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            radioButton10Minutes.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            radioButton30Minutes.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            radioButtonUnlimited.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
        } else {

            // For non-subscribers only the 5-minute option gets the normal drawable. It is
            // pre-checked only when the stored code is 1, so a 2, 3 or 4 saved while subscribed
            // leaves nothing checked.
            radioButton5Minutes.setButtonDrawable(getResources().getDrawable(R.drawable.ic_normal_lock));
            radioButton10Minutes.setButtonDrawable(getResources().getDrawable(R.drawable.bvr_lock_icon));
            radioButton30Minutes.setButtonDrawable(getResources().getDrawable(R.drawable.bvr_lock_icon));
            radioButtonUnlimited.setButtonDrawable(getResources().getDrawable(R.drawable.bvr_lock_icon));
            if (Prefs.getInt("time_duration", 1) == 1) {

                radioButton5Minutes.setChecked(true);
            }


        }


        // The 5-minute option has no subscription check, so it is the one time limit any user can
        // save.
        radioButton5Minutes.setOnClickListener(view -> {

            radioButton5Minutes.setChecked(true);
            radioButton10Minutes.setChecked(false);
            radioButton30Minutes.setChecked(false);
            radioButtonUnlimited.setChecked(false);

            Prefs.putInt("time_duration", 1);

            videoTimeDurationTxtDesc.setText("5 minute");
            dialog.dismiss();
        });

        // As with the quality options, a non-subscriber's click opens the premium prompt and
        // closes this dialog without writing a code.
        radioButton10Minutes.setOnClickListener(view -> {
            if (app.isSubscribed()) {
                radioButton5Minutes.setChecked(false);
                radioButton10Minutes.setChecked(true);
                radioButton30Minutes.setChecked(false);
                radioButtonUnlimited.setChecked(false);

                Prefs.putInt("time_duration", 2);

                videoTimeDurationTxtDesc.setText("10 minute");
                dialog.dismiss();
            } else {
                goProDialog();
                dialog.dismiss();

            }
        });


        // Same gate as the 10-minute option, but this one saves code 3.
        radioButton30Minutes.setOnClickListener(view -> {
            if (app.isSubscribed()) {
                radioButton5Minutes.setChecked(false);
                radioButton10Minutes.setChecked(false);
                radioButton30Minutes.setChecked(true);
                radioButtonUnlimited.setChecked(false);

                Prefs.putInt("time_duration", 3);

                videoTimeDurationTxtDesc.setText("30 minute");
                dialog.dismiss();
            } else {
                goProDialog();
                dialog.dismiss();

            }
        });

        // Unlimited saves code 4 for subscribers only. The row shows "Unlimited" only while the
        // subscription holds, as the row logic in onCreateView requires.
        radioButtonUnlimited.setOnClickListener(view -> {
            if (app.isSubscribed()) {
                radioButton5Minutes.setChecked(false);
                radioButton10Minutes.setChecked(false);
                radioButton30Minutes.setChecked(false);
                radioButtonUnlimited.setChecked(true);

                Prefs.putInt("time_duration", 4);

                videoTimeDurationTxtDesc.setText("Unlimited");
                dialog.dismiss();
            } else {
                goProDialog();
                dialog.dismiss();

            }
        });


        dialog.show();
    }

    /**
     * The sound options have no subscription gating; any of the three codes can be saved.
     */
    private void showScreenRecorderSoundOptions() {
        //Creating dialog box
        final Dialog dialog = new Dialog(requireActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.screen_recorder_audio_dialog);

        RadioButton radioButtonNoSound = dialog.findViewById(R.id.r_no_sound);
        RadioButton radioButtonMediaSound = dialog.findViewById(R.id.r_media_sound);
        RadioButton radioButtonMicMediaSounds = dialog.findViewById(R.id.r_mic_media_sound);

        // A code outside 1..3 leaves no button checked.
        if (Prefs.getInt("audio_options", 1) == 1) {
            radioButtonNoSound.setChecked(true);
        } else if (Prefs.getInt("audio_options", 1) == 2) {
            radioButtonMediaSound.setChecked(true);
        } else if (Prefs.getInt("audio_options", 1) == 3) {

            radioButtonMicMediaSounds.setChecked(true);
        }


        // The row text set here matches the labels onCreateView uses for the same codes, so the
        // row reads the same after the fragment is rebuilt.
        radioButtonNoSound.setOnClickListener(view -> {
            radioButtonNoSound.setChecked(true);
            radioButtonMediaSound.setChecked(false);
            radioButtonMicMediaSounds.setChecked(false);

            Prefs.putInt("audio_options", 1);

            audioTxtDesc.setText("No sound");
            dialog.dismiss();
        });

        radioButtonMediaSound.setOnClickListener(view -> {
            radioButtonNoSound.setChecked(false);
            radioButtonMediaSound.setChecked(true);
            radioButtonMicMediaSounds.setChecked(false);

            Prefs.putInt("audio_options", 2);

            audioTxtDesc.setText("Media sound");
            dialog.dismiss();
        });


        radioButtonMicMediaSounds.setOnClickListener(view -> {
            radioButtonNoSound.setChecked(false);
            radioButtonMediaSound.setChecked(false);
            radioButtonMicMediaSounds.setChecked(true);

            Prefs.putInt("audio_options", 3);

            audioTxtDesc.setText("Media sound and mic");
            dialog.dismiss();
        });


        dialog.show();
    }

    private void shareApp() {
        try {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName() + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds a market: URI from the running package name, so the link follows whatever package the
     * app is installed as.
     */
    private void rateUs() {
        Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Starting the intent throws ActivityNotFoundException when no installed app handles
            // the market scheme; the catch turns that into a toast instead of a crash.
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }
}
