package unnamed;

import android.content.Intent;

import be.cyvarix.suptrotters.activities.MySessionDetailsActivity;
import be.cyvarix.suptrotters.activities.OverViewActivity;

import java.util.ArrayList;

public class OverviewLauncher implements ItemClickListener {
  final MySessionDetailsActivity activity;
  final ArrayList urls;

  public OverviewLauncher(MySessionDetailsActivity activity, ArrayList urls) {
    this.activity = activity;
    this.urls = urls;
  }

  @Override
  public void openOverview(int position) {

    Intent overview = new Intent(activity, OverViewActivity.class);
    if (urls != null) {
      overview.putParcelableArrayListExtra("url", urls);
    }
    overview.putExtra("position", position);
    activity.startActivity(overview);

  }


}
