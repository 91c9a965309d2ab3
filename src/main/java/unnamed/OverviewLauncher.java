/*
 * Opens the picture overview screen when an item is clicked, handing it the activity's picture
 * list and the clicked position as intent extras.
 */
package unnamed;

import android.content.Intent;

import be.cyvarix.suptrotters.activities.MySessionDetailsActivity;
import be.cyvarix.suptrotters.activities.OverViewActivity;
import be.cyvarix.suptrotters.models.SUPicture;

import java.util.ArrayList;

public class OverviewLauncher implements ItemClickListener {
  final MySessionDetailsActivity activity;
  final ArrayList<SUPicture> pictures;

  public OverviewLauncher(MySessionDetailsActivity activity, ArrayList<SUPicture> pictures) {
    this.activity = activity;
    this.pictures = pictures;
  }

  @Override
  public void openOverview(int position) {

    Intent overview = new Intent(activity, OverViewActivity.class);
    // A null list adds no "url" extra, so the overview receives only the position.
    if (pictures != null) {
      overview.putParcelableArrayListExtra("url", pictures);
    }
    overview.putExtra("position", position);
    activity.startActivity(overview);

  }


}
