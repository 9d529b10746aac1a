/*
 * Acts on the result of a Drive metadata query according to the activity's pending request type.
 * For a backup it updates the first matching file, or creates one when none match, and then shows
 * upload progress. For a restore it formats the first file's modified time and asks for
 * confirmation, or reports that no backup exists.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.tasks.OnSuccessListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DriveMetadataListener implements OnSuccessListener<MetadataBuffer> {
    final BaseDriveActivity activity;
    DriveMetadataListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(MetadataBuffer metadataBuffer) {
        switch(activity.requestType){
            case requestForBackup:
                // Only the first result is used; any further matches are ignored.
                if(metadataBuffer.getCount() > 0)
                    BaseDriveActivity.updateBackupFile(activity, metadataBuffer.get(0).getDriveId().asDriveFile());
                else BaseDriveActivity.createBackupFile(activity);
                activity.showProgress(activity.getString(R.string.uploading_plz_wait), true);
                break;
            case requestForRestore:
                if(metadataBuffer.getCount() > 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(metadataBuffer.get(0).getModifiedDate().getTime());
                    // The pattern uses hh, a 12-hour clock with no AM/PM marker, so 14:05:00 is
                    // shown as 02:05:00.
                    String date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(calendar.getTime());
                    activity.showRestoreConfirmation(metadataBuffer.get(0).getDriveId().asDriveFile(), date);
                }
                else
                    activity.showMessage(activity.getString(R.string.no_backup_file_to_restore));
                break;
            default: break;
        }
        // The buffer is released after every branch, including the default one, to free what it
        // holds.
        metadataBuffer.release();
    }
}
