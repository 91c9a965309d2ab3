/*
 * Collects dialog settings through chained setters and turns them into an AppDialog in build(),
 * which show() then displays. build() stacks a vertical body of content text, an optional progress
 * bar and an optional list, then wires the positive and negative buttons to mCallback and colours
 * them once the dialog is shown. The click and show listeners read the builder's fields when they
 * fire, so changing the builder after build() still changes how a built dialog answers. Zero
 * colour resources and a -1 selected index mean "not set".
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds an AppDialog on the platform's alert dialog: a title (optionally coloured), content
 * text, a progress bar, a plain, single-choice or adapter list, and positive and negative buttons
 * that report to a DialogCallback.
 */
public class DialogBuilder {
    private final Context mContext;

    private CharSequence mTitle;
    /**
     * Zero leaves the title uncoloured, because colored() then returns the text as it is.
     */
    private int mTitleColorRes;
    private CharSequence mContent;
    private CharSequence mPositiveText;
    private int mPositiveColorRes;
    private CharSequence mNegativeText;
    private int mNegativeColorRes;
    private DialogCallback mCallback;

    private CharSequence[] mItems;
    private ListSelectionCallback mItemsCallback;
    /**
     * -1 means no row is checked when the single-choice list opens; only values of 0 or more are
     * applied.
     */
    private int mSelectedIndex = -1;
    private ItemChosenListener mSingleChoiceCallback;
    private ListAdapter mAdapter;

    private boolean mProgress;
    private boolean mIndeterminate;
    private int mMaxProgress;
    /**
     * Dialogs are cancelable unless cancelable(false) is called before build().
     */
    private boolean mCancelable = true;

    public DialogBuilder(Context context) {
        mContext = context;
    }

    public DialogBuilder title(CharSequence title) {
        mTitle = title;
        return this;
    }

    /**
     * A string resource is the title's text; a colour resource colours the title, as colorRes
     * does.
     */
    public DialogBuilder title(int titleRes) {
        // Resources.getResourceTypeName throws when the id is unknown; a colour id only sets
        // mTitleColorRes and leaves the title text untouched.
        if ("color".equals(mContext.getResources().getResourceTypeName(titleRes))) {
            return colorRes(titleRes);
        }
        return title(mContext.getText(titleRes));
    }

    /**
     * Colour resource of the title.
     */
    public DialogBuilder colorRes(int colorRes) {
        mTitleColorRes = colorRes;
        return this;
    }

    public DialogBuilder content(CharSequence content) {
        mContent = content;
        return this;
    }

    public DialogBuilder content(int contentRes) {
        return content(mContext.getText(contentRes));
    }

    public DialogBuilder positiveText(CharSequence positiveText) {
        mPositiveText = positiveText;
        return this;
    }

    public DialogBuilder positiveText(int positiveRes) {
        return positiveText(mContext.getText(positiveRes));
    }

    public DialogBuilder positiveColorRes(int colorRes) {
        mPositiveColorRes = colorRes;
        return this;
    }

    public DialogBuilder negativeText(CharSequence negativeText) {
        mNegativeText = negativeText;
        return this;
    }

    public DialogBuilder negativeText(int negativeRes) {
        return negativeText(mContext.getText(negativeRes));
    }

    public DialogBuilder negativeColorRes(int colorRes) {
        mNegativeColorRes = colorRes;
        return this;
    }

    public DialogBuilder callback(DialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public DialogBuilder items(CharSequence[] items) {
        mItems = items;
        return this;
    }

    /**
     * Reports a tap on an item of items(); the dialog then closes.
     */
    public DialogBuilder itemsCallback(ListSelectionCallback callback) {
        mItemsCallback = callback;
        return this;
    }

    /**
     * Shows items() as a single-choice list with selectedIndex checked.
     */
    public DialogBuilder itemsCallbackSingleChoice(int selectedIndex, ItemChosenListener callback) {
        // A non-null callback here is what makes createList build a single-choice list; with a
        // null one the list is a plain one.
        mSelectedIndex = selectedIndex;
        mSingleChoiceCallback = callback;
        return this;
    }

    /**
     * Shows the adapter's rows as the list; a tap is reported and the dialog stays open.
     */
    public DialogBuilder adapter(ListAdapter adapter, ListSelectionCallback callback) {
        // The adapter is shown instead of items() when both are set, and this replaces any
        // itemsCallback given earlier, since both write mItemsCallback.
        mAdapter = adapter;
        mItemsCallback = callback;
        return this;
    }

    public DialogBuilder progress(boolean indeterminate, int max) {
        // max is applied to the bar in either mode; the bar's current progress is not set here.
        mProgress = true;
        mIndeterminate = indeterminate;
        mMaxProgress = max;
        return this;
    }

    public DialogBuilder cancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public AppDialog build() {
        final AppDialog dialog = new AppDialog(mContext);
        // Without a title no title is set, so a title colour on its own has no effect.
        if (mTitle != null) {
            dialog.setTitle(colored(mTitle, mTitleColorRes));
        }
        dialog.setCancelable(mCancelable);

        LinearLayout body = new LinearLayout(mContext);
        body.setOrientation(LinearLayout.VERTICAL);
        // The sides get the full padding and the top half of it, with none at the bottom; e.g. 48
        // px gives 48, 24, 48, 0.
        int padding = AppUtils.dpToPx(mContext, 24);
        body.setPadding(padding, padding / 2, padding, 0);

        // The text view is added to the body whether or not mContent is null.
        dialog.mContentView = new TextView(mContext);
        body.addView(dialog.mContentView);
        dialog.setContent(mContent);

        if (mProgress) {
            // An indeterminate bar uses the default progress style; a determinate one needs the
            // horizontal style to show a fill.
            ProgressBar bar = mIndeterminate ? new ProgressBar(mContext)
                    : new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(mIndeterminate);
            bar.setMax(mMaxProgress);
            body.addView(bar);
        }

        if (mItems != null || mAdapter != null) {
            body.addView(createList(dialog));
        }
        dialog.setView(body);

        // A button is added only when its text is set; the callback is looked up at click time, so
        // with a null mCallback the button just closes the dialog.
        if (mPositiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (mCallback != null) {
                        mCallback.onPositive(dialog);
                    }
                }
            });
        }
        if (mNegativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (mCallback != null) {
                        mCallback.onNegative(dialog);
                    }
                }
            });
        }
        // Button colours are applied on show because the alert dialog creates its buttons then;
        // getButton returns null for a button that was never added.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (mPositiveColorRes != 0 && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(mPositiveColorRes));
                }
                if (mNegativeColorRes != 0 && dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(mNegativeColorRes));
                }
            }
        });
        return dialog;
    }

    /**
     * Builds the dialog and shows it.
     */
    public AppDialog show() {
        AppDialog dialog = build();
        dialog.show();
        return dialog;
    }

    /**
     * Returns the list and also records it in dialog.mListView; the caller adds it to the body.
     */
    private ListView createList(final AppDialog dialog) {
        final ListView list = new ListView(mContext);
        // The choice mode is fixed when the list is built, from whether a single-choice callback
        // was set at that moment.
        final boolean singleChoice = mSingleChoiceCallback != null;
        if (mAdapter != null) {
            list.setAdapter(mAdapter);
        } else {
            // Without an adapter the rows come from mItems, with radio-button rows in
            // single-choice mode and plain text rows otherwise.
            list.setAdapter(new ArrayAdapter<>(mContext, singleChoice ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1, mItems));
        }
        if (singleChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (mSelectedIndex >= 0) {
                list.setItemChecked(mSelectedIndex, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For an items list the text is mItems at that position; otherwise it is
                // String.valueOf of the adapter's item, which gives "null" for a null item.
                CharSequence text = mItems != null ? mItems[position] : String.valueOf(parent.getItemAtPosition(position));
                if (singleChoice) {
                    // The single-choice callback decides: returning true closes the dialog, false
                    // keeps it open with the tapped row checked.
                    if (mSingleChoiceCallback.onItemChosen(dialog, view, position, text)) {
                        dialog.dismiss();
                    }
                } else if (mItemsCallback != null) {
                    mItemsCallback.onSelection(dialog, view, position, text);
                    // An items list closes after a tap while an adapter list stays open; with
                    // neither callback a tap does nothing.
                    if (mAdapter == null) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.mListView = list;
        return list;
    }

    /**
     * The span covers the whole text, 0 to length, e.g. 0 to 6 for "Delete"; exclusive ends leave
     * text later added at either edge uncoloured.
     */
    private CharSequence colored(CharSequence text, int colorRes) {
        if (colorRes == 0) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(colorRes)), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
