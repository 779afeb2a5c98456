/*
 * Keeps one app-wide upgrade prompt. upgrade compares the server's model with the installed
 * version code, and release dismisses any prompt still showing. Since the single dialog field is
 * released before a new prompt is shown, at most one prompt is held at a time.
 */
package com.welmenia.media.style.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.welmenia.media.R;
import com.welmenia.media.style.model.UpgradeModel;

/**
 * Offers the newer version that the server names: a prompt that opens its download, which a
 * forced upgrade does not let the user dismiss.
 */
public class UpgradeCompat {
    public static final UpgradeCompat instance = new UpgradeCompat();

    private AlertDialog dialog;

    public static UpgradeCompat getInstance() {
        return instance;
    }

    public void upgrade(Activity activity, UpgradeModel upgrade) {
        Integer versionCode = upgrade.getVersionCode();
        // Nothing is shown unless the model asks Android to update, gives a version code above the
        // installed one, and the activity is not finishing. Server 13 against installed 12 goes
        // on, 12 against 12 returns. A null update flag counts as false.
        if (!Boolean.TRUE.equals(upgrade.isAndroidToUpdate()) || versionCode == null
                || versionCode <= AppUtils.getAppVersionCode() || activity.isFinishing()) {
            return;
        }
        boolean force = Boolean.TRUE.equals(upgrade.isForce());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.upgrade_title, upgrade.getVersionName()))
                .setMessage(upgrade.getContent())
                .setCancelable(!force)
                .setPositiveButton(R.string.upgrade_confirm, (d, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.getDownloadUrl()))));
        // With cancel off and no negative button, a forced prompt can be closed by the user only
        // through the download button.
        if (!force) builder.setNegativeButton(R.string.upgrade_cancel, null);
        // Dismisses an earlier prompt before the field is replaced, so two prompts never stack.
        release();
        dialog = builder.show();
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
