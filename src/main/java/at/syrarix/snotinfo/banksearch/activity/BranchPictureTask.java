/*
 * Downloads a branch picture in the background and shows it in the detail screen's staff image.
 * params[0] is the picture URL and params[1] the id, which is sent as the "pictureID" parameter.
 * An IOException is logged and yields null.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.banksearch.common.ServiceTask;
import at.syrarix.snotinfo.device.HttpUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class BranchPictureTask extends ServiceTask {
    final BranchActivity branchActivity;

    public BranchPictureTask(BranchActivity branchActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.branchActivity = branchActivity;
    }

    protected Object loadBranchPicture(String... params) {
        Bitmap result;
        try {
            List nvl = Arrays.asList(new NameValuePair[]{new BasicNameValuePair("pictureID",
                    params[1])});
            result = HttpUtil.downloadBitmap(params[0], nvl);
        } catch (IOException ioe) {
            Log.e(SvapApplication.LOG_TAG, "Error loading the bank branch picture", ioe);
            result = null;
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadBranchPicture((String[]) params);
    }

    @Override
    protected void onPostExecute(Object resultModel) {
        // A null result from a failed download leaves the image view as it was.
        if (resultModel != null) {
            Bitmap b = (Bitmap) resultModel;
            ImageView v = (ImageView) branchActivity.findViewById(R.id.subbank_staff);
            // Creating the drawable with the activity's resources sets its target density to the
            // screen's.
            BitmapDrawable bd = new BitmapDrawable(branchActivity.getResources(), b);
            v.setImageDrawable(bd);
        }
    }
}
