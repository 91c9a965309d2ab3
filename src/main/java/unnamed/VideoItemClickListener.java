/*
 * Handles taps in the video picker list. When selecting, the item must pass the video size limit
 * and the shared count limit, with a toast on refusal. If it passes, the item flips, the list
 * redraws and the fragment's path list and static FileUtils count change. The new count is then
 * reported to the callback and set as the activity result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final VideoPickerFragment fragment;

	VideoItemClickListener(VideoPickerFragment picker) {
		this.fragment = picker;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

		FileListAdapter adapter = (FileListAdapter) parent.getAdapter();
		FileItem item = adapter.getItem(index);

		// Limits apply only when selecting; deselecting always goes through.
		if (!item.selected) {
			File file = new File(item.path);
			// A nonzero result refuses the file, and the toast shows the video limit in MB.
			long fileSize = FileUtils.getSizeOverLimit(file, true);
			if (fileSize != 0) {
				Toast.makeText(
						fragment.getActivity(),
						fragment.getActivity().getResources()
								.getString(StringResources.file_size_exeeded)
								+ "  "
								+ FileUtils.maxVideoSize
								+ " "
								+ fragment.getActivity().getResources()
										.getString(StringResources.mb),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Refused once the shared count equals the maximum. Below 2 the toast says file,
			// otherwise files: a count of 3 ends with files.
			if (FileUtils.maxFileCount == FileUtils.selectedFileCount) {
				if (FileUtils.selectedFileCount < 2) {
					Toast.makeText(
							fragment.getActivity(),
							fragment.getActivity().getResources()
									.getString(StringResources.max_limit_file)
									+ "  "
									+ FileUtils.selectedFileCount
									+ " "
									+ fragment
											.getActivity()
											.getResources()
											.getString(StringResources.file),
							Toast.LENGTH_SHORT).show();

				} else {
					Toast.makeText(
							fragment.getActivity(),
							fragment.getActivity().getResources()
									.getString(StringResources.max_limit_file)
									+ "  "
									+ FileUtils.selectedFileCount
									+ " "
									+ fragment
											.getActivity()
											.getResources()
											.getString(StringResources.files),
							Toast.LENGTH_SHORT).show();

				}
				return;
			}

		}
		// Flipped before notifyDataSetChanged so the redrawn row shows the new state.
		item.selected = !item.selected;
		adapter.notifyDataSetChanged();

		if (item.selected) {
			fragment.mSelectedItems.add(item.path);
			// This count is static and shared with the image picker's listener.
			FileUtils.selectedFileCount++;
		} else {
			fragment.mSelectedItems.remove(item.path.trim());
			FileUtils.selectedFileCount--;
		}

		// Without a callback, no result intent is set. The "list" extra holds every selected path.
		if (fragment.mCallback != null) {
			fragment.mCallback
					.onVideoSelectionChanged(fragment.mSelectedItems.size());

			Intent intent = new Intent();
			intent.putStringArrayListExtra("list", fragment.mSelectedItems);
			fragment.getActivity().setResult(Activity.RESULT_OK, intent);

		}
	}
}
