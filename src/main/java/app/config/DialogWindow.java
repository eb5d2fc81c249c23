/*
 * Builds a dialog: a message label above a row of equally filled buttons in a padded column,
 * tinted and framed, and then shows itself centred. Each button's tab index equals its position,
 * and onAction uses that index to turn a click back into its command. onActivated gives the focus
 * to the button chosen by setSelection each time the dialog comes on top.
 */
package app.config;

/**
 * A dialog: a message over a row of buttons. A button finishes it with the command beside its
 * label (actionCode) and its index (choice); Back finishes it with -1.
 */
public class DialogWindow extends ActionControl {
    public int priority;
    /**
     * Parallel to labels: commands[i] is what finish gets when button i is clicked, so it must be
     * at least as long as labels.
     */
    private final int[] commands;
    private final Button2[] buttons;
    /**
     * Stays -1 unless setSelection is called, so no button gets the focus on activation.
     */
    private int selected = -1;

    DialogWindow(String title, String message, String[] labels, int[] commands) {
        super(Dispatcher.getScreenWidth(), Dispatcher.getScreenHeight(), title);
        this.commands = commands;
        setTag(DialogStyle.DIALOG_COLOR);
        setBorder(new Border(DialogStyle.FRAME_COLOR));
        Column column = new Column();
        column.setSpacing(DialogStyle.MARGIN);
        column.setUniformPadding(DialogStyle.MARGIN);
        column.addChild(new Label(message));
        Layout row = new Layout(Layout.expandIds(labels.length, new int[] {-200}), new int[] {-201});
        row.spacing = DialogStyle.MARGIN;
        row.setFillWidth(true);
        buttons = new Button2[labels.length];
        for (int i = 0; i < labels.length; i++) {
            buttons[i] = new Button2(labels[i]);
            // The tab index is the button's position, which onAction relies on to find its
            // command.
            buttons[i].setTabIndex(i);
            buttons[i].setFillWidth(true);
            buttons[i].treeObserver = this;
            row.placeChild(buttons[i], i, 0);
        }
        column.addChild(row);
        setContent(column, title, -1, 0);
        showCentered();
    }

    /** The button that has the focus when the dialog comes on top. */
    public final void setSelection(int row, int index) {
        // The row argument is ignored. An index outside the buttons is kept, but onActivated then
        // focuses nothing.
        selected = index;
    }

    @Override
    protected void onActivated(boolean activated) {
        if (activated && selected >= 0 && selected < buttons.length) {
            Dispatcher.canTakeFocus(buttons[selected]);
        }
    }

    @Override
    public void onAction(int code, Widget sender, Widget target) {
        // Code 1 counts only when the target is one of this dialog's own buttons, checked by index
        // and by identity, so another widget that has a matching tab index does nothing.
        if (code == 1 && target.getTabIndex() >= 0 && target.getTabIndex() < buttons.length
                && buttons[target.getTabIndex()] == target) {
            setChoice(target.getTabIndex());
            finish(commands[target.getTabIndex()]);
        } else if (code == 8) {
            setChoice(-1);
            finish(-1);
        }
    }
}
