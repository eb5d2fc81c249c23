/*
 * The lobby screen. Building its Window starts a background connect that logs in and asks for
 * tables. The answers arrive through NetworkClient's event queue, which onTick drains on the UI
 * side. A chosen table is either brought back when already open or joined; the join answer opens
 * its game and canvas. Connection errors come back to the UI thread through Dispatcher.invoke.
 */
package app.config;

import java.io.IOException;

/**
 * The first screen (window ID): the server's tables, and buttons for the server's address and for
 * the app's market page. Back ends the app. It connects to the game server of the address setting,
 * "host" or "host:port" (the user's, Preferences host; else the JAD property Server-Address; else
 * AppConfig's), logs in as a guest and lists the server's tables; a table chosen is joined and opened.
 */
final class LobbyScreen {
    /** The screen that Back at a table goes to (GameWindow, command 8). */
    static final int ID = 4095;
    static final int HOST_DIALOG_ID = 101;
    private static final int SERVER = 1;
    private static final int MARKET = 2;

    private LobbyScreen() {
    }

    /**
     * Reuses the lobby registered under ID. Only when none exists is a new Window built, and that
     * constructor connects again.
     */
    static ActionControl instance() {
        ActionControl lobby = ScreenManager2.findScreen(ID);
        return lobby != null ? lobby : new Window();
    }

    /** Connects and logs in on a thread of its own; the table list follows as a lobby event. */
    static void connect() {
        Thread connecting = new Thread("connect") {
            @Override
            public void run() {
                // An empty saved host means not set, falling back to the JAD property; a missing
                // property (null) falls back to the built-in address.
                String address = Preferences.getHost().length() > 0 ? Preferences.getHost()
                        : DeviceInfo.midlet.getAppProperty("Server-Address");
                if (address == null) {
                    address = AppConfig.SERVER_HOST + ":" + AppConfig.SERVER_PORT;
                }
                // lastIndexOf splits "a:7000" into host "a" and port 7000. With no colon, the
                // whole string is the host and AppConfig.SERVER_PORT the port.
                int colon = address.lastIndexOf(':');
                try {
                    NetworkClient.connect(colon < 0 ? address : address.substring(0, colon),
                            Integer.parseInt(colon < 0 ? AppConfig.SERVER_PORT : address.substring(colon + 1)));
                    NetworkClient.login("");
                    NetworkClient.requestTables();
                } catch (IOException e) {
                    failed(address, e);
                } catch (IllegalArgumentException e) {
                    failed(address, e);
                }
            }
        };
        // A daemon thread does not keep the app alive if it is still blocked connecting on exit.
        connecting.setDaemon(true);
        connecting.start();
    }

    /** A failed connect: the error, and a lobby that lists no tables, as before any list came. */
    private static void failed(String address, Exception e) {
        System.out.println("LobbyScreen: cannot connect to " + address + ": " + e);
        // failed runs on the connect thread, so the screen change is posted to the UI thread.
        Dispatcher.invoke(new Runnable() {
            @Override
            public void run() {
                ActionControl lobby = ScreenManager2.findScreen(ID);
                if (lobby instanceof Window) {
                    ((Window) lobby).showTables(new TableInfo[0]);
                }
                Messages.showError("_noconnect");
            }
        });
    }

    /** Shows the lobby over the screen on top. */
    public static void show() {
        ScreenManager2.showPanel(instance(), false, ScreenManager2.DEFAULT_FLAGS, false);
    }

    /** The lobby's window. */
    static final class Window extends ActionControl {
        /**
         * Holds the table buttons; showTables refills it.
         */
        private final Stack tables = new Stack();
        /**
         * The last list shown; button tags index into it.
         */
        private TableInfo[] tableList = new TableInfo[0];

        Window() {
            super(Dispatcher.getScreenWidth(), Dispatcher.getScreenHeight(), "_lobby");
            Column column = new Column();
            column.setFillParent(true);
            column.setSpacing(DialogStyle.MARGIN);
            column.setUniformPadding(DialogStyle.MARGIN);
            tables.setFillParent(true);
            column.addChild(tables);
            // Two equal shares of the width in one row sized to its tallest button. With the
            // market disabled, the right cell stays empty but still takes half.
            Layout buttons = new Layout(new int[] {-200, -200}, new int[] {-201});
            buttons.spacing = DialogStyle.MARGIN;
            buttons.setFillWidth(true);
            buttons.placeChild(button("_server", SERVER), 0, 0);
            if (AppConfig.isMarketEnabled()) {
                buttons.placeChild(button("_market", MARKET), 1, 0);
            }
            column.addChild(buttons);
            setContent(column, "_lobby", ID, 0);
            // Shows the no-tables label until the server's list arrives.
            showTables(tableList);
            connect();
        }

        private Button2 button(String label, int id) {
            Button2 button = new Button2(label);
            ButtonPanel.addButton(button);
            // The tab index carries SERVER or MARKET, which onAction tests to tell the buttons
            // apart.
            button.setTabIndex(id);
            button.setFillWidth(true);
            button.treeObserver = this;
            return button;
        }

        /** Lists the server's tables, a button each, chosen by its tag (index + 1); with none, says so. */
        void showTables(TableInfo[] list) {
            tableList = list;
            // Old buttons go before the new list is added.
            tables.content.removeAllChildren();
            if (list.length == 0) {
                tables.add(new Label("_notables"));
            }
            for (int i = 0; i < list.length; i++) {
                Button2 table = new Button2(list[i].name);
                // Tag is index + 1: the third table gets tag 3, and onTagSelected reads
                // tableList[2].
                table.setTag(i + 1);
                table.setFillWidth(true);
                table.treeObserver = this;
                tables.add(table);
            }
        }

        /** The server's answers in the lobby: the table list (-4), a table joined (-8). */
        @Override
        protected void onTick(int millis) {
            // Drains every queued event each tick without waiting, so several answers that arrive
            // together are all handled.
            for (GameEvent e = NetworkClient.pollEvent(0); e != null; e = NetworkClient.pollEvent(0)) {
                // A join answer for a table that already has a registered game is ignored, so it
                // never opens twice.
                if (e.type == -8 && ScreenRegistry.find(e.deck.tableId.longValue()) == null) {
                    open(e.deck);
                } else if (e.type == -4) {
                    // A list event with no tables shows as an empty list.
                    showTables(e.tables != null ? e.tables : new TableInfo[0]);
                }
            }
        }

        /** A table chosen: shown again when it is open, else joined. */
        @Override
        protected void onTagSelected(int tag) {
            BaseGameLogic table = ScreenRegistry.find(tableList[tag - 1].id);
            if (table == null) {
                NetworkClient.joinTable(tableList[tag - 1].id);
            } else {
                // Makes the open table the registry's current one before showing its view.
                ScreenRegistry.setCurrent(ScreenRegistry.tables().indexOf(table));
                ScreenManager2.showPanel(table.view, false, ScreenManager2.DEFAULT_FLAGS, false);
            }
        }

        /** Opens the table joined: its game and its window, on top, with the seats it offers. */
        private void open(GameParams params) {
            // The join answer lacks the lobby's name, kind and start delay, so they are copied
            // from the matching list entry. A table not in the list keeps what params gave.
            MidletGameLogic table = new MidletGameLogic(2, params, null);
            for (int i = 0; i < tableList.length; i++) {
                if (tableList[i].id == table.tableInfo.id) {
                    table.tableInfo.name = tableList[i].name;
                    table.tableInfo.kind = tableList[i].kind;
                    table.tableInfo.startDelay = tableList[i].startDelay;
                    table.tableTitle = tableList[i].name;
                }
            }
            // Registered before its canvas is built, so the registry finds it from then on.
            ScreenRegistry.add(table);
            new TableCanvas(table);
            table.onPlacesUpdated(); // the seats it offers
        }

        @Override
        public void onAction(int code, Widget sender, Widget target) {
            // The base handling runs first for every code.
            super.onAction(code, sender, target);
            // The host dialog closing with actionCode 1 reconnects, reading the host saved by
            // then.
            if (code == 2 && target.getTabIndex() == HOST_DIALOG_ID && ((ActionControl) target).actionCode == 1) {
                connect();
            } else if (code == 1 && target.getTabIndex() == SERVER) {
                askHost();
            } else if (code == 1 && target.getTabIndex() == MARKET) {
                DialogWindow dialog = ScreenManager2.createDialog("_market", "_openmarket", new String[0],
                        new int[0], new UrlOpenListener(AppConfig.getMarketUrl(), false), 1, 0, -1,
                        DialogStyle.DEFAULT_GRAVITY);
                ScreenManager2.showPanel(dialog, false, ScreenManager2.DEFAULT_FLAGS, true);
            } else if (code == 8) {
                DeviceInfo.exitApp();
            }
        }

        /** The server address dialog: OK keeps what was typed (MessageHandler). */
        private void askHost() {
            // Pre-filled with the current saved host, empty when none.
            TextInput input = new TextInput(Preferences.getHost());
            MessageHandler dialog = new MessageHandler(Dispatcher.getScreenWidth(), Dispatcher.getScreenHeight(),
                    "_server", input);
            dialog.setTag(DialogStyle.DIALOG_COLOR);
            dialog.setBorder(new Border(DialogStyle.FRAME_COLOR));
            Column column = new Column();
            column.setSpacing(DialogStyle.MARGIN);
            column.setUniformPadding(DialogStyle.MARGIN);
            column.setFillWidth(true);
            column.addChild(new Label("_serverhost"));
            column.addChild(input);
            dialog.setContent(column, "_server", HOST_DIALOG_ID, 0, true);
            dialog.showCentered();
            // Routes the dialog's actions to this window, where onAction checks for
            // HOST_DIALOG_ID.
            ScreenManager2.setHandler(dialog, this);
            ScreenManager2.showPanel(dialog, false, ScreenManager2.DEFAULT_FLAGS, true);
        }
    }
}
