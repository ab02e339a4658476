/*
 * Builds the app's dialogs in code: a hint box with no, one or two buttons, a loading box with a
 * spinner and an optional message, and a three-row choice between gallery and camera. One shared
 * instance tracks the current loading dialog so a new showLoading replaces the old one and
 * killLoading closes it. Hint and photo dialogs are local to each call, shown at 80% of the screen
 * width, and close themselves when a button is pressed.
 */
package com.my.shangfangsuo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.my.shangfangsuo.R;

/**
 * 提示框、加载框、选择头像框
 */
public class DialogUtils {

    /**
     * Single shared instance, so the loading dialog it tracks is the same for every caller.
     */
    private static final DialogUtils instance = new DialogUtils();
    /**
     * Holds at most one loading dialog; null when none is showing.
     */
    private Dialog loading;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        return instance;
    }

    /**
     * Public overloads all pass to the private showHint, filling in title, cancelable or dismiss
     * listener.
     */
    public void showHint(Context context, int type, String title, String content, View.OnClickListener listenerForSure) {
        showHint(context, type, title, content, listenerForSure, true, null);
    }

    public void showHint(Context context, int type, String content, View.OnClickListener listenerForSure, boolean cancelable) {
        showHint(context, type, null, content, listenerForSure, cancelable, null);
    }

    public void showHint(Context context, int type, String content, View.OnClickListener listenerForSure,
                         boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
        showHint(context, type, null, content, listenerForSure, cancelable, onDismiss);
    }

    /**
     * type 1: 仅内容; 2: 取消和确定; 3: 确定
     */
    private void showHint(Context context, int type, String title, String content,
                          final View.OnClickListener listenerForSure, boolean cancelable,
                          DialogInterface.OnDismissListener onDismiss) {
        // The context must be an Activity or the cast throws; a finishing activity gets no dialog,
        // since showing one there could fail.
        if (((Activity) context).isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.hint, null);
        final Dialog dialog = new Dialog(context, R.style.theme_dialog);
        TextView hint_title = (TextView) view.findViewById(R.id.hint_title);
        TextView hint_content = (TextView) view.findViewById(R.id.hint_content);
        TextView hint_content2 = (TextView) view.findViewById(R.id.hint_content2);
        TextView hint_cancle = (TextView) view.findViewById(R.id.hint_cancle);
        TextView hint_sure = (TextView) view.findViewById(R.id.hint_sure);
        TextView hint_single_sure = (TextView) view.findViewById(R.id.hint_single_sure);
        LinearLayout hint_double = (LinearLayout) view.findViewById(R.id.hint_double);
        View hint_line = view.findViewById(R.id.hint_line);

        // A raw connection-failure message passed in as content is swapped for the localised
        // no-network text.
        if (content != null && content.contains("Failed to connect to")) {
            content = context.getString(R.string.no_network);
        }
        if (title == null) {
            hint_title.setVisibility(View.GONE);
        } else {
            hint_title.setText(title);
        }
        // Type 1 shows only the content with no buttons, so the user can close it only when
        // cancelable is true.
        if (type == 1) {
            hint_content2.setVisibility(View.GONE);
            hint_content.setText(content);
            hint_line.setVisibility(View.GONE);
            hint_double.setVisibility(View.GONE);
            hint_single_sure.setVisibility(View.GONE);
            hint_content.setBackgroundResource(R.drawable.hint_bg_low);
        } else {
            hint_content2.setText(content);
            hint_content.setVisibility(View.GONE);
            hint_content2.setBackgroundResource(R.drawable.base_wuyuajiao_bg);
            hint_content.setBackgroundColor(Color.WHITE);
            if (type == 2) {
                hint_double.setBackgroundResource(R.drawable.hint_bg_low);
                hint_single_sure.setVisibility(View.GONE);
            } else {
                hint_single_sure.setBackgroundResource(R.drawable.hint_bg_low);
                hint_double.setVisibility(View.GONE);
            }
        }
        // The caller's listener runs before dismiss, so it sees the dialog still showing; the
        // dismiss listener fires afterwards.
        View.OnClickListener sure = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerForSure != null) {
                    listenerForSure.onClick(v);
                }
                dialog.dismiss();
            }
        };
        hint_sure.setOnClickListener(sure);
        hint_single_sure.setOnClickListener(sure);
        // Cancel only dismisses; it does not call listenerForSure.
        hint_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dismiss listener runs for every way the dialog closes: confirm, cancel, back or an
        // outside touch.
        dialog.setOnDismissListener(onDismiss);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(view);
        dialog.show();
        // Width becomes 80% of the screen width, e.g. 864 px on a 1080 px screen, with height
        // wrapping the content.
        setWidth(dialog, context, 0.8);
    }

    public void showLoading(Context context) {
        showLoading(context, null);
    }

    public void showLoading(Context context, String msg) {
        // The old loading dialog is closed first, before the finishing check, so it never stays on
        // screen unreachable.
        killLoading();
        if (((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        layout.setPadding(40, 40, 40, 40);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        if (msg != null) {
            TextView text = new TextView(context);
            text.setText(msg);
            text.setTextColor(Color.parseColor("#363636"));
            layout.addView(text);
        }
        // Callers close it with killLoading, which needs this field to reach it.
        loading = new Dialog(context, R.style.theme_dialog);
        loading.setContentView(layout);
        loading.show();
    }

    /**
     * Does nothing when no loading dialog is held, so callers can call it unconditionally.
     */
    public void killLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * 选择头像：相册或拍照
     */
    public void showPhoto(Context context, final View.OnClickListener gallery, final View.OnClickListener camera) {
        final Dialog dialog = new Dialog(context, R.style.theme_dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        String[] names = {"从相册选择", "拍照", "取消"};
        // The third row, cancel, has no listener and so only dismisses.
        final View.OnClickListener[] listeners = {gallery, camera, null};
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setTextColor(Color.parseColor("#363636"));
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 36, 0, 36);
            // A final copy per row lets each anonymous listener capture its own entry.
            final View.OnClickListener listener = listeners[i];
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the hint confirm button, this dismisses before running the chosen
                    // listener.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            layout.addView(item);
        }
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        setWidth(dialog, context, 0.8);
    }

    private void setWidth(Dialog dialog, Context context, double scale) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Index 0 of getScreenDispaly is the width in pixels.
        lp.width = (int) (PackageUtils.getScreenDispaly(context)[0] * scale);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
