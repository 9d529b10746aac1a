package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * Bengali digits are consecutive code points from this one, so digit d maps to BENGALI_ZERO +
     * d.
     */
    private static final char BENGALI_ZERO = '\u09E6';

    /**
     * Changes the caller's array in place and returns its contents as a String. Characters other
     * than 0 to 9 are kept as they are.
     */
    public static String toBengaliDigits(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                chars[i] = (char) (BENGALI_ZERO + (chars[i] - '0'));
            }
        }
        return new String(chars);
    }

    /**
     * Reverse of toBengaliDigits, also done in place. Other characters are kept.
     */
    public static String toAsciiDigits(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= BENGALI_ZERO && chars[i] <= BENGALI_ZERO + 9) {
                chars[i] = (char) ('0' + (chars[i] - BENGALI_ZERO));
            }
        }
        return new String(chars);
    }

    public static String getPositionName(Context context, int prizeNo) {
        // prizeNo is 1-based. A value of 0, or one past the array length, throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.prize_position_names)[prizeNo - 1];
    }

    // South-Asian grouping: last three digits, then groups of two (600000 -> 6,00,000)
    public static String formatNumber(int number) {
        String digits = String.valueOf(number);
        if (digits.length() <= 3) {
            return digits;
        }
        // Example 1234567: "567" is taken first, then "34," and then "12," are put in front,
        // giving 12,34,567.
        int end = digits.length() - 3;
        StringBuilder builder = new StringBuilder(digits.substring(end));
        while (end > 0) {
            int start = Math.max(0, end - 2);
            builder.insert(0, ',').insert(0, digits.substring(start, end));
            end = start;
        }
        return builder.toString();
    }

    public static void setHtmlText(TextView textView, String html) {
        // Html.fromHtml with a flags argument needs API level 24 or higher.
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public static void showToast(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }

    public static void showSnackbarWithAction(View view, String message, int duration, String action, View.OnClickListener listener) {
        Snackbar.make(view, message, duration).setAction(action, listener).show();
    }

    public static void shakeView(Context context, View view) {
        // Moves 10 px to the right and back. CycleInterpolator(5) repeats that five times within
        // 500 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(shake);
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active.
        return info != null && info.isConnected();
    }

    public static void sendEmail(Context context, String[] to, String subject, String body) {
        // ACTION_SENDTO with a mailto: URI offers only mail apps. Recipients go in EXTRA_EMAIL.
        // Without a handler, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }

    public static void dialPhone(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void openFacebookPage(Context context, String pageId, String userName) {
        Uri uri;
        try {
            // The package lookup throws when the Facebook app is absent. The page then opens in a
            // browser by user name.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            uri = Uri.parse("fb://page/" + pageId);
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse("https://www.facebook.com/" + userName);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text also serves as the clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static String getCurrentDate() {
        // Locale.US keeps ASCII digits whatever the device locale is.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    /**
     * Copies until end of stream. Streams are closed only when closeStreams is true, and then even
     * if a read or write fails.
     */
    public static void copyFile(FileInputStream in, FileOutputStream out, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            if (closeStreams) {
                in.close();
                out.close();
            }
        }
    }
}
