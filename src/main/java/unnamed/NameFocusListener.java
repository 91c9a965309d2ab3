package unnamed;

/**
 * Focus listener of the password and name fields: it re-sets a field's text shortly after the field
 * gains focus, as FocusDelayListener does for this same form.
 */
class NameFocusListener extends FocusDelayListener {

    NameFocusListener(SignUpFormFragment fragment) {
        super(fragment);
    }
}
