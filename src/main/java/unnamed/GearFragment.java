/*
 * Shows two radio groups, one for the current user's paddles and one for boards. Each button
 * carries its gear's id, so the check listeners can store the chosen gear on the shared current
 * session. Buttons are built in onViewCreated, after both groups are found and their listeners
 * set. Each button starts with a default flag icon, which GearImageListener swaps for the gear's
 * image once it loads.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUBoard;
import be.cyvarix.suptrotters.models.SUPaddle;
import be.cyvarix.suptrotters.models.SUSupGear;

import java.util.ArrayList;

public class GearFragment extends SessionFragment {

    private RadioGroup mRadiogroupPaddle;
    private RadioGroup mRadioBoard;
    /**
     * Shared by every added button: full width, with height fitted to content.
     */
    private RadioGroup.LayoutParams RADIOBUTTON_LAYOUT_PARAMS = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Created along with the fragment. When a button is checked, these listeners write the chosen
     * id straight to the session activity.
     */
    private RadioGroup.OnCheckedChangeListener onPaddleCheckedChanged = new PaddleCheckedListener(this);
    private RadioGroup.OnCheckedChangeListener onBoardCheckedChanged = new BoardCheckedListener(this);

    public GearFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_gear, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRadiogroupPaddle = (RadioGroup) view.findViewById(R.id.e_radiogroup_paddle);
        mRadioBoard = (RadioGroup) view.findViewById(R.id.e_radiogroup_board);

        mRadiogroupPaddle.setOnCheckedChangeListener(onPaddleCheckedChanged);
        mRadioBoard.setOnCheckedChangeListener(onBoardCheckedChanged);

        loadGears();
    }

    /**
     * Appends buttons without clearing the groups. It relies on onViewCreated having already found
     * both radio groups.
     */
    public void loadGears() {
        ArrayList<SUPaddle> paddles = SupTrotters.getCurrentUser().getGear(SUPaddle.class);
        if (paddles.size() > 0) {
            for (SUPaddle paddle : paddles) {
                addGearButton(mRadiogroupPaddle, paddle);
            }
        }

        ArrayList<SUBoard> boards = SupTrotters.getCurrentUser().getGear(SUBoard.class);
        if (boards.size() > 0) {
            for (SUBoard board : boards) {
                addGearButton(mRadioBoard, board);
            }
        }
    }

    private RadioButton addGearButton(RadioGroup group, SUSupGear gear) {
        // Needs the fragment to be attached, because getActivity() supplies the context and the
        // density for the dp conversion.
        RadioButton button = new RadioButton(getActivity().getApplicationContext());
        button.setText(gear.getName());
        // The gear id becomes the view id, so the check listeners can load the gear back from it.
        button.setId(gear.getId().intValue());
        button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 16 dp converted to pixels for the current screen density.
        button.setCompoundDrawablePadding(AppUtils.dpToPx(getActivity(), 16.0f));
        button.setTextColor(getResources().getColor(R.color.text_color_primary));
        // A placeholder flag on the left and a ripple circle on the right, until the image
        // listener replaces the left one.
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r_ic_flag_black_24dp, 0, R.drawable.r_ripple_circle, 0);
        // load the gear image with the app's image loader
        SupTrotters.imageLoader.loadImage("http://images.example" + gear.getImage(), new GearImageListener(this, button));
        // The button is added only after its text, id and drawables are set.
        group.addView(button, RADIOBUTTON_LAYOUT_PARAMS);
        return button;
    }
}
