/*
 * Runs a list-based file picker: onCreate reads the extras and shows the root, showFolder rebuilds
 * the rows together with the parallel files list, and a tap either opens a folder or marks a file.
 * currentFolder, selectedFile and the select button's enabled state are shared by these steps and
 * reset by showFolder on each change of folder.
 */
package com.prilevex.operations;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.prilevex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件浏览
 * Browses the folders under START_PATH (folders first, then files, by name). Tapping a file chooses
 * it and 选择 returns its path as RESULT_PATH with RESULT_OK; with CAN_SELECT_DIR the folder shown
 * can be returned instead. Back goes up one folder, and from START_PATH cancels.
 */
public class FileDialog extends ListActivity
{
	public static final String START_PATH = "START_PATH";
	public static final String CAN_SELECT_DIR = "CAN_SELECT_DIR";
	public static final String RESULT_PATH = "RESULT_PATH";

	private static final String ITEM_TEXT = "text";
	private static final String ITEM_IMAGE = "image";

	private File rootFolder;
	private File currentFolder;
	private File selectedFile;
	private boolean canSelectDir;
	/**
	 * The rows' files; the first is the parent folder when the shown folder is below the root.
	 */
	private ArrayList<File> files = new ArrayList<File>();

	private TextView pathTextView;
	private Button selectButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Preset so that the cancel button, back from the root or the system closing the screen
		// all report RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		setContentView(R.layout.file_dialog_main);

		pathTextView = findViewById(R.id.path);
		selectButton = findViewById(R.id.fdButtonSelect);
		selectButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// With no file tapped, the folder on screen is returned; the button is enabled
				// then only with CAN_SELECT_DIR.
				File chosen = selectedFile != null ? selectedFile : currentFolder;
				setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, chosen.getPath()));
				finish();
			}
		});
		findViewById(R.id.fdButtonCancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		// START_PATH is required: without it getStringExtra gives null and new File(null) throws
		// NullPointerException.
		rootFolder = new File(getIntent().getStringExtra(START_PATH));
		canSelectDir = getIntent().getBooleanExtra(CAN_SELECT_DIR, false);
		showFolder(rootFolder);
	}

	private void showFolder(File folder)
	{
		File[] children = folder.listFiles();

		if (children == null)
		{
			Toast.makeText(this, getString(R.string.cant_read_folder, folder.getPath()), Toast.LENGTH_SHORT).show();
			// An unreadable start folder is shown empty; elsewhere the current folder stays.
			if (currentFolder != null)
				return;
			children = new File[0];
		}

		// Folders sort before files, and within each group names compare ignoring case, so "b.txt"
		// follows "A.txt".
		Arrays.sort(children, new Comparator<File>()
		{
			@Override
			public int compare(File a, File b)
			{
				if (a.isDirectory() != b.isDirectory())
					return a.isDirectory() ? -1 : 1;
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});

		// Set only once the folder has been listed, so an unreadable subfolder leaves the previous
		// listing and selection in place.
		currentFolder = folder;
		selectedFile = null;
		selectButton.setEnabled(canSelectDir);
		pathTextView.setText(getString(R.string.location, folder.getPath()));

		files.clear();
		ArrayList<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

		// The root gets no "../" row, so the list does not climb above START_PATH.
		if (!folder.equals(rootFolder))
		{
			// Keeps files aligned with rows: position 0 is then the parent, and each child sits at
			// its own row index.
			files.add(folder.getParentFile());
			rows.add(row("../", R.drawable.folder));
		}

		for (File child : children)
		{
			files.add(child);
			rows.add(row(child.getName(), child.isDirectory() ? R.drawable.folder : R.drawable.file));
		}

		setListAdapter(new SimpleAdapter(this, rows, R.layout.file_dialog_row,
				new String[] { ITEM_TEXT, ITEM_IMAGE }, new int[] { R.id.fdrowtext, R.id.fdrowimage }));
	}

	private static Map<String, Object> row(String text, int image)
	{
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put(ITEM_TEXT, text);
		row.put(ITEM_IMAGE, image);
		return row;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// The position indexes files directly because rows were built in the same order.
		File file = files.get(position);

		if (file.isDirectory())
		{
			showFolder(file);
		}
		else
		{
			// The choice holds until another file is tapped or the next showFolder clears it.
			selectedFile = file;
			selectButton.setEnabled(true);
			pathTextView.setText(getString(R.string.location, file.getPath()));
		}
	}

	@Override
	public void onBackPressed()
	{
		// Climbs one folder per press; at the root the activity finishes as usual.
		if (currentFolder != null && !currentFolder.equals(rootFolder))
			showFolder(currentFolder.getParentFile());
		else
			super.onBackPressed();
	}
}
