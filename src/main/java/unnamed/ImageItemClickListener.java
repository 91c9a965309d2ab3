/*
 * Handles taps in the image picker list. Selecting checks the file size limit and then the shared
 * count limit, and shows a toast on failure. Otherwise the item flips state, the list redraws, and
 * the fragment's path list and the static count in FileUtils are updated. The new count then goes
 * to the fragment's callback along with the activity result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final FilePickerFragment fragment;

	ImageItemClickListener(FilePickerFragment picker) {
		this.fragment = picker;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

		FileListAdapter adapter = (FileListAdapter) parent.getAdapter();
		FileItem item = adapter.getItem(index);

		// Checks run only when selecting, so deselecting is always allowed.
		if (!item.selected) {
			File file = new File(item.path);
			// Any nonzero result rejects the file; the toast shows the image limit in MB.
			long fileSize = FileUtils.getSizeOverLimit(file, false);
			if (fileSize != 0) {
				Toast.makeText(
						fragment.getActivity(),
						fragment.getActivity().getResources()
								.getString(StringResources.file_size_exeeded)
								+ "  "
								+ FileUtils.maxImageSize
								+ " "
								+ fragment.getActivity().getResources()
										.getString(StringResources.mb),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Once the shared count reaches the maximum, selection is refused. The word is
			// singular below 2: count 1 ends with file, count 5 with files.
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
		// The flag flips before notifyDataSetChanged so the redraw shows the new state.
		item.selected = !item.selected;
		adapter.notifyDataSetChanged();

		if (item.selected) {
			fragment.mSelectedItems.add(item.path);
			// The counter is static in FileUtils, so the image and video pickers here change the
			// same value.
			FileUtils.selectedFileCount++;
		} else {
			fragment.mSelectedItems.remove(item.path.trim());
			FileUtils.selectedFileCount--;
		}

		// The result is set only when a callback exists. The "list" extra carries every selected
		// path, not just this one.
		if (fragment.mCallback != null) {
			fragment.mCallback
					.onImageSelectionChanged(fragment.mSelectedItems.size());

			Intent intent = new Intent();
			intent.putStringArrayListExtra("list", fragment.mSelectedItems);
			fragment.getActivity().setResult(Activity.RESULT_OK, intent);

		}
	}
}
