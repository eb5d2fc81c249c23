/*
 * configure builds the content on each call and shows the dialog centred. Each button's tab index
 * links it to the command at the same index, and onAction ends the dialog with that command, or
 * with -1 on code 8.
 */
package app.config;

/**
 * A deal of a table (dealType 1 buy-in, 2 rebuy, 3 add-on): its message over a button for each
 * choice, which finishes the dialog with the choice's command. One that cannot confirm offers
 * only what the user can do without money (a refill).
 */
public final class DealDialog extends ActionControl {
    public int dealType;
    public BaseGameLogic table;
    public String currency;
    public String message;
    public boolean canConfirm = true;
    /** What the deal is for (the table id), or null. */
    public Object target;
    private int[] commands;

    /**
     * The message (a text or a key whose {0} and {1} take the stack and the price) and the
     * buttons' labels and commands.
     */
    public void configure(String text, String stack, String cash, String[] labels, int[] commands, Object target) {
        // labels and commands are matched by index, so commands needs at least as many entries as
        // labels.
        this.commands = commands;
        this.target = target;
        Column column = new Column();
        column.setSpacing(DialogStyle.MARGIN);
        column.setUniformPadding(DialogStyle.MARGIN);
        column.addChild(new Label(Localizer.localize(text, new String[] {stack, cash}, true)));
        for (int i = 0; i < labels.length; i++) {
            Button2 button = new Button2(labels[i]);
            // The tab index is read back in onAction to find the button's command.
            button.setTabIndex(i);
            button.setFillWidth(true);
            button.treeObserver = this;
            column.addChild(button);
        }
        setTag(DialogStyle.DIALOG_COLOR);
        setBorder(new Border(DialogStyle.FRAME_COLOR));
        setContent(column, titleKey, -1, 0, true);
        showCentered();
    }

    @Override
    public void onAction(int code, Widget sender, Widget target) {
        if (code == 1 && target instanceof Button2) {
            finish(commands[target.getTabIndex()]);
        } else if (code == 8) {
            // -1 is the result when the dialog is left without a choice.
            finish(-1);
        }
    }
}
