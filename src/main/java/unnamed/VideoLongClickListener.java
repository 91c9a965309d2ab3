/*
 * Long-pressing a video item opens it in another app. The item path becomes a file Uri sent with
 * an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class VideoLongClickListener implements AdapterView.OnItemLongClickListener {

	final VideoPickerFragment fragment;

	VideoLongClickListener(VideoPickerFragment picker) {
		this.fragment = picker;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int index, long id) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		FileListAdapter adapter = (FileListAdapter) parent.getAdapter();
		FileItem item = adapter.getItem(index);
		File file = new File(item.path);
		Uri uri = Uri.fromFile(file);

		intent.setDataAndType(uri, "video/*");
		fragment.startActivity(intent);
		// The long click is consumed, so the item click does not follow.
		return true;
	}

}
