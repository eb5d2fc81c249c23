/*
 * Base for a game-table screen: builds a table panel on top and, below it, a row for key-mapped
 * buttons next to a chat view, and leaves board painting and timers to subclasses. Dialogs and
 * deal screens wait in a queue that onTick opens one at a time. Opening one sets the state to
 * WATCHING_TOURNAMENTS_DIALOG and saves the old state in previousState; ActionHandler receives the
 * dialog's commands and restores that state. Keys, pointer drags and chat taps press buttons,
 * switch tables or open the menu, chat or lobby. Subclass hooks are skipped while a tournament
 * countdown overlay is shown, which onTick counts down each second.
 */
package app.config;

import com.renlano.client.android2me.bridge.advertisement.ogury.OguryBridge;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class GameWindow extends ActionControl implements KeyListener, ActionListener {

	private static final Rect defaultBounds = new Rect(0, 0, 1, 1);

	/**
	 * Localization key of the countdown text.
	 */
	private String title;

	/**
	 * Buttons of the current row, index-aligned with buttonIds; an entry is null where a spacer
	 * column was requested.
	 */
	private Button2[] buttons;

	/**
	 * The current state of the window.
	 */
	int state = -1;

	/**
	 * Flipped each time setState enters IDLE and cleared when it enters state 2.
	 */
	private boolean paused = false;

	/**
	 * True while the countdown to the tournament start is shown.
	 */
	public boolean spectating = false;

	/**
	 * While the countdown is shown, the number of milliseconds left before
	 * the tournament starts.
	 */
	private long remainingMillis = 0L;

	/**
	 * State to restore when a queued dialog closes.
	 */
	int previousState = -1;

	/**
	 * Layer registered with the Dispatcher under windowId; onCloseWindow removes it again.
	 */
	WindowLayer window;

	/**
	 * Attached to the dialogs and deal screens shown through this window, so that command 2 from
	 * one of them restores previousState.
	 */
	ActionHandler actionHandler = new ActionHandler(this);

	/**
	 * Key codes that indexOfButton matches against pressed keys; position i belongs to buttons[i].
	 * Null while no button row is shown.
	 */
	private int[] buttonIds = null;

	private SkinOverride customSkin = null;

	/**
	 * Non-null only while the tournament countdown is shown; updateStatusText writes the remaining
	 * time into it.
	 */
	private Label countdownLabel = null;

	/**
	 * First free window id found counting up from -1000; it also becomes the window layer's tab
	 * index.
	 */
	private int windowId;

	/**
	 * State: Idle/busy.
	 */
	static private final int IDLE = 0;

	/**
	 * A queued dialog or screen is being shown.
	 */
	static final int WATCHING_TOURNAMENTS_DIALOG = 3;

	/**
	 * Bottom part of the vertical layout: cell (0,0) holds the button matrix set by setContent and
	 * cell (0,1) holds the chat view.
	 */
	private Layout buttonLayout;

	/**
	 * Area where subclasses draw the board through paintContent; pointer positions passed to the
	 * hooks are made relative to it.
	 */
	private Panel tablePanel;

	/**
	 * Pending QueuedWindow entries, opened first-in first-out by onTick, one at a time.
	 */
	@SuppressWarnings("unchecked")
	private Vector queue = new Vector();

	private ChatPanel chatView;

	private Panel statusPanel;

	/**
	 * While the countdown is shown, this panel displays the caption and the
	 * countdown to the tournament's start time. It is null otherwise.
	 */
	private Panel dealPanel = null;

	/**
	 * Number of milliseconds passed since the last second, for updating the
	 * remaining time UI.
	 */
	private int elapsedMillis = 0;

	/**
	 * Queue entry currently being shown.
	 */
	private QueuedWindow currentEntry = null;

	/**
	 * Set when a touch on the chat view begins in its bottom strip; a release in the same strip
	 * then opens the menu screen.
	 */
	private boolean touchStarted = false;

	/**
	 * Builds the window in a fixed order: claims a free window id, registers a disabled layer,
	 * wires the chat to the current game's chat model, lays out the table panel above the button
	 * row, shows the screen and finally checks whether a tournament countdown is due.
	 */
	public GameWindow() {
		super(Dispatcher.getScreenWidth(), Dispatcher.getScreenHeight(),
				"_gamename");

		setPadding(0, 0, 0, 0);
		setBackground((Drawable) null);

		windowId = -1000;
        // Linear search upward: if -1000 and -999 are already taken, the id becomes -998.
        while (Dispatcher.findWindow(windowId) != null) {
            windowId++;
        }
		window = new WindowLayer(this);
		window.setTabIndex(windowId);
        window.setEnabled(false);
		Dispatcher.registerWindow(window, windowId, 0);

		this.focusable = true;

		// One column and two rows; row 0 receives tablePanel and row 1 receives buttonLayout
		// further down.
		Layout verticalLayout =
			new Layout(new int[] {-200},
					new int[] {-201, -200});
		verticalLayout.setFillParent(true);
		verticalLayout.setColor(GameConfig.LAYOUT_COLOR);
		verticalLayout.setTransparent(false);

		int[] bounds = {-200};
		buttonLayout = new Layout(bounds,
				new int[]{0, -200});
		buttonLayout.setGravity(33);
		buttonLayout.setLayoutWidth(Dispatcher.getScreenWidth());
		buttonLayout.setLayoutHeight(-1);
		buttonLayout.setFillParent(true);

		// create the chat window
		chatView = new ChatPanel(null, false);

		// Limits the chat view below the table to four lines.
		chatView.view.setMaxLines(4);
		((Widget) chatView).addKeyListener(this);
		chatView.setExpanded(false);
		ActionListener2 theme =
			ScreenManager.themeFor(GameConfig.DEFAULT_GAME_KIND);
		chatView.setFont(theme);
		chatView.scrollable = false;
		chatView.selectable = false;
		if (GameConfig.CHAT_BACKGROUND_ENABLED) {
			((Widget) chatView).setBackground(
					ScreenManager.drawableFor(DisplayKey.CHAT_BACKGROUND));
		}
		chatView.textColor = GameConfig.CHAT_COLOR_ALT;
		chatView.bgColor = GameConfig.MSG_FG_ALT;
		chatView.frameColor = GameConfig.MSG_BORDER_ALT;

		theme = ScreenManager.themeFor(IndexConstants.FONT_CHAT);
		setChatSkin(theme);

		// A window cannot be built without a chat for the current game; construction fails with
		// IllegalStateException instead of leaving the chat view without a model.
		ChatModel chat = ChatManager.chatFor(ScreenRegistry.currentGame());
		if (chat != null) {
			chatView.setModel(chat);
		} else {
			throw new IllegalStateException("game chat is null");
		}

		((Widget) chatView).setPadding(GameConfig.CHAT_PADDING_LEFT,
				GameConfig.CHAT_PADDING_TOP, GameConfig.CHAT_PADDING_RIGHT,
				GameConfig.CHAT_PADDING_BOTTOM);
		((Widget) chatView).setGravity(33);
		((Widget) chatView).renderer = this;
		((Widget) chatView).setLayoutWidth(getContentWidth());
		((Widget) chatView).setFillWidth(false);
		((Widget) chatView).setFillHeight(true);

		statusPanel = new Panel();
		statusPanel.setLayoutWidth(getContentWidth());
		statusPanel.setFillHeight(true);
		statusPanel.setGravity(1);

		if (customSkin != null) {
			setChatSkin(customSkin);
		}

		customSkin = null;
		setBackground(customSkin);
		statusPanel.removeAllChildren();
		// The chat takes row 1 of the button row, so row 0 stays free for the button matrix.
		buttonLayout.placeChild(chatView, 0, 1);

		relayout();

		theme = ScreenManager.themeFor(IndexConstants.FONT_CHAT);
		setChatSkin(theme);

		tablePanel = new Panel();
		tablePanel.setLayoutSize(GameConfig.SCREEN_WIDTH,
				GameConfig.LAYOUT_HEIGHT);
		// With this window as renderer, paintChild draws the board before the panel's own
		// children.
		tablePanel.renderer = this;
		tablePanel.setGravity(1);
		verticalLayout.placeChild(tablePanel, 0, 0);
		verticalLayout.placeChild(buttonLayout, 0, 1);

		// 4096 is the same offset that onCloseWindow subtracts from the tab index to find this
		// window's table.
		showScreen2(verticalLayout, titleKey, 4096, windowId, true);

		// Moves the state from -1 to IDLE, which flips paused from false to true.
		setState(IDLE);

		// If a table already belongs to this window, its tournament countdown is shown when the
		// start is still ahead.
		BaseGameLogic room = ScreenRegistry.tableFor(this);
		if (room != null) {
			checkTournamentStart(room);
		}
	}

	@Override
	protected final void onAttached() {
        active = true;
    }

	/**
	 * Runs on each tick: ages timed queue entries, drives the subclass timer and the countdown
	 * while idle or showing a queued dialog, then opens the next queued entry if nothing blocks
	 * it, and calls the base tick last.
	 */
	@Override
	protected final void onTick(int millis) {
        for (int i = 0; i < queue.size(); i++) {
            QueuedWindow entry = (QueuedWindow) queue.elementAt(i);
            // Entries with timeoutMillis 0 or below never expire; the others lose the elapsed time
            // and are dropped once they reach 0 or less.
            if (entry.timeoutMillis > 0) {
                entry.timeoutMillis -= millis;
                if (entry.timeoutMillis <= 0) {
                    queue.removeElement(entry);
                    // Step back so the element that moved into slot i after the removal is not
                    // skipped.
                    i--;
                }
            }
        }
        if (state == IDLE || state == WATCHING_TOURNAMENTS_DIALOG) {
            updateTimer(millis);

            // Count the tournament start down once per second
            if (spectating) {
                elapsedMillis += millis;
                // Time is gathered into whole-second steps: with 16 ms ticks, after 63 ticks
                // elapsedMillis is 1008, remainingMillis drops by 1008 and the label is refreshed.
                if (elapsedMillis >= 1000) {
                    remainingMillis -= (long) elapsedMillis;
                    elapsedMillis = 0;
                    if (remainingMillis >= 0L) {
                        updateStatusText();
                    } else {
                        // Once the start time has passed, the countdown overlay is removed and
                        // spectating ends.
                        clearTable();
                    }
                }
            }
        }

        // A queued entry is shown only when no other queued dialog is open, this window is
        // ENABLED, and the dispatcher is not busy.
        if (!queue.isEmpty() && state != WATCHING_TOURNAMENTS_DIALOG
                && super.hasFlag(ENABLED)
                && !Dispatcher.isBusy()) {
            if (state != WATCHING_TOURNAMENTS_DIALOG && !queue.isEmpty()) {
                // Entering this state stores the old state in previousState, which ActionHandler
                // restores on command 2, and keeps further entries waiting.
                setState(WATCHING_TOURNAMENTS_DIALOG);
                QueuedWindow entry = (QueuedWindow) queue.firstElement();
                ActionControl dialog;
                // When an entry carries no content, the screen is looked up by its stored
                // windowId.
                if (entry.content != null) {
                    dialog = entry.content;
                } else {
                    dialog = ScreenManager2.findScreen(entry.windowId);
                }

                currentEntry = entry;
                // The entry leaves the queue and stays in currentEntry while it is shown.
                queue.removeElement(entry);

                // The handler is attached before showing so that the dialog's commands reach
                // ActionHandler.
                ScreenManager2.setHandler(dialog, actionHandler);
                ScreenManager2.showPanel(dialog, entry.closeable, entry.priority,
                        entry.keepInput);
            }
        }

        super.onTick(millis);
    }

	@Override
	public final void onVisibilityChanged(boolean visible) {
    }

	/**
	 * Wraps a dialog with the default flags and appends it; callers may then set a timeout on the
	 * returned entry.
	 */
	private QueuedWindow enqueue(DialogWindow dialog) {
		QueuedWindow entry = new QueuedWindow(dialog);
		queue.addElement(entry);
		return entry;
	}

	/**
	 * Builds a button dialog whose commands go to actionHandler; a height of -1 is replaced by -10
	 * before creation, and the button at defaultButtonIndex is preselected.
	 */
	private DialogWindow createButtonDialog(String title, String message,
			String[] labels, int[] commands, int waitPosition, int width,
			int height, int gravity, int soundType, int defaultButtonIndex,
			boolean closeable, boolean clickable, int priority) {

		height = height == -1 ? -10 : height;
		DialogWindow dialog = ScreenManager2.createDialog(title, message,
				labels, commands, actionHandler, waitPosition, width, height,
				gravity);
        // Bit 1 is always added and bit 2 only for clickable dialogs; for example, dialog gravity
        // 4 with clickable true gives 4 | 1 | 2 = 7.
        int flags = dialog.gravity | 1;
        if (clickable) {
            flags = flags | 2;
        }

        dialog.setGravity(flags);
        dialog.setSelection(0, defaultButtonIndex);

        dialog.priority = priority;
        return dialog;
    }

    /**
     * Looks up a registered screen by id and shows it through ScreenManager2; unlike
     * showDealDialog it attaches no handler.
     */
    static public void showScreen(int windowId, boolean substitute, int flags,
            boolean pause) {
        ActionControl panel = ScreenManager2.findScreen(windowId);
        ScreenManager2.showPanel(panel, substitute, flags, pause);
    }

    public static void noop() {
    }

	/**
	 * Formats remainingMillis with MoneyFormat into the localized title text; nothing happens when
	 * no countdown label exists.
	 */
	private void updateStatusText() {
		if (countdownLabel != null) {
			String startingPhrase =
					Localizer.localize(title, new String[] {
							MoneyFormat.format(remainingMillis, new StringBuffer()) }, true);
			countdownLabel.setText(startingPhrase);
		}
	}

	/**
	 * Screen width minus one icon width on each side; for example, a 240-pixel screen with
	 * 20-pixel icons gives 200.
	 */
	private static int getContentWidth() {
		return Dispatcher.getScreenWidth() - GameConfig.ICON_WIDTH * 2;
	}

	/**
	 * Turns a rectangle given relative to the table panel into display coordinates by adding the
	 * panel's absolute position and bounds offset; ignored while the window lacks the ENABLED
	 * flag.
	 */
	public final void setTableBounds(int x, int y, int width, int height) {
		if (super.hasFlag(ENABLED)) {
			Dispatcher
					.setDisplayBounds(
							tablePanel.getRelativeX((Widget) null) + tablePanel.bounds.left() + x,
							tablePanel.getRelativeY((Widget) null) + tablePanel.bounds.top() + y,
							width, height);
		}
	}

	/**
	 * True when the point lies within the chat view and no further than TOUCH_MARGIN above its
	 * bottom edge, which is a strip along the bottom of the chat.
	 */
	private boolean isInTableArea(int x, int y) {
		return ((Widget) chatView).intersectsSize(x, y)
				&& y >= (((Widget) chatView).bounds.bottom() - DialogStyle.TOUCH_MARGIN);
	}

	@Override
	protected final void onSizeChanged(int diff) {
	}

	private void setChatSkin(ActionListener2 skin) {
        chatView.setFont(skin);
    }

	/**
	 * Tears down in order: unregisters the layer, releases and resets the chat, leaves and
	 * releases the table bound to this window, and shows an interstitial ad once no table is left.
	 */
	@Override
	protected final void onCloseWindow() {
		Dispatcher.removeWindow((Widget) window);

		ChatManager.release(chatView.view);

		chatView.reset();

		BaseGameLogic room =
			ScreenRegistry.tableAt(getTabIndex() - 4096);
		if (room != null) {

			// Leave the table as a spectator
			try {
				NetworkClient.leaveTable(
						room.tableInfo.id);
			} catch (Exception ex) {
				BaseGameLogic.logError(
						"Error sending leaveSpectatorRequest(): "
						+ ex.toString());
			}

			ScreenRegistry.release(room);
		}

		// After closing window, if there is no other table, show a fullscreen
		// ad.

		if (ScreenRegistry.tables().isEmpty()) {

			OguryBridge bridge = AdManager.getBridge();

			// The ad is skipped when no bridge is available or ads are blocked.
			if (bridge != null && !AdPolicy.isBlocked()) {
				bridge.showInterstitial();
			}
		}
	}

	/**
	 * Cycles through the open tables with wrap-around: with 3 tables and current index 2, next
	 * gives 0 and previous gives 1. With no tables nothing happens, and a single table only logs.
	 */
	private static void switchTable(boolean next) {
		Vector rooms = ScreenRegistry.tables();
		if (!rooms.isEmpty()) {
			int current = rooms.indexOf(ScreenRegistry.currentGame());
			int target;
			if (next) {
				target = (current + 1) % rooms.size();
			} else {
				target = (current - 1 + rooms.size()) % rooms.size();
			}
			if (current != target) {
				BaseGameLogic.log("switch to table #" + target);
				ScreenRegistry.setCurrent(target);

				ScreenManager2.showPanel(ScreenRegistry.currentId(), true,
						next ? 16 : 32, false);
			} else {
				BaseGameLogic.log("Only one table - no switch: "
						+ rooms.size());
			}
		}
	}

	private static void showMenuScreen() {
		showScreen(ChatWindow.ID, true, 16, false);
	}

	/**
	 * Shared by the # key and a long leftward drag: shows the lobby when a chat is open, otherwise
	 * returns to the menu.
	 */
	private static void openChatOrLobby() {
		if (ChatManager.hasOpenChat()) {
			LobbyScreen.show();
		} else {
			GameFlow.returnToMenu();
		}
	}

	@Override
	protected final void onHide() {
        active = false;
    }

	/**
	 * Applies a change only when the value differs; entering WATCHING_TOURNAMENTS_DIALOG records
	 * the old state, entering IDLE flips paused and entering state 2 clears it.
	 */
	private void setState(int state) {
		if (this.state != state) {
			int oldState = this.state;
			this.state = state;
			switch (state) {
			case IDLE:
				paused ^= true;
				break;
			case 2:
				paused = false;
				break;
			case WATCHING_TOURNAMENTS_DIALOG:
				// Because a repeated call with the same state returns early, previousState is
				// never overwritten with the dialog state itself.
				previousState = oldState;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns the position of the key code in buttonIds, or -1 when it is absent or no button row
	 * exists.
	 */
	private int indexOfButton(int command) {
		if (buttonIds != null) {
			for (int i = 0; i < buttonIds.length; i++) {
				if (command == buttonIds[i]) {
					return i;
				}
			}
		}
		return -1;
	}

	final public void reset() {
		setButtonList(null, null, null);
	}

	/**
	 * Replaces the row with a single start button that has tab index 1 and is matched against key
	 * code 51; because that code is non-zero, setButtons marks the button selected.
	 */
	public final void showStartScreen() {
		setButtonList(null, null, null);
		setButtons(new Object[] { buildLabel("3.", "_start") },
				new int[] { 1 },
				new int[] { 51 });
	}

	/**
	 * Replaces the row with a single leave button that has tab index 10, which onAction handles
	 * under command 1, and is matched against key code 50.
	 */
	public final void showLeaveButton() {
		setButtonList(null, null, null);
		setButtons(new Object[] { buildLabel("2.", "_leavetable") },
				new int[] { 10 },
				new int[] { 50 });
	}

	/**
	 * Subclass hook for key presses not taken by the button row or the menu keys; skipped while
	 * spectating, and its result is ignored.
	 */
	public boolean onUnhandledKey(int keyCode) {
		return false;
	}

	/**
	 * Subclass hook that runs before the built-in command handling, except while spectating.
	 */
	public void onActionHook(int command, Widget sender) {
	}

	// Receives pointer presses with x relative to the table panel
	public boolean onTouchHook(Event e) {
		return false;
	}

	// Receives pointer releases with x relative to the table panel
	public boolean onLongPressHook(Event e) {
		return false;
	}

	/**
	 * Subclass hook for key releases outside the button row; skipped while spectating.
	 */
	public boolean onKeyHook(int keyCode) {
		return false;
	}

	/**
	 * Dispatches commands: command 1 is routed by the sender's tab index to the button panel, the
	 * addon offer or the rebuy offer, while 7 and 8 open the menu and the lobby.
	 */
	@Override
	public final void onAction(int command, Widget sender, Widget senderToS) {
		BaseGameLogic.log(">>>>>>>>>>>>>>>>> GameWindow.onAction(actionId): "
				+ command + " sender.id = " + senderToS.getTabIndex());

		if (!spectating) {
			onActionHook(command, senderToS);
		}

		switch (command) {
		case 1:
			switch (senderToS.getTabIndex()) {
			case 10:
				ButtonPanel.activate();
				return;

			case 11: {
				// Builds an addon offer from the table's addonstack and addoncash values; when
				// funds fall short, it switches to the not-enough-money text, a refill button with
				// command 3, and disables confirming.
				BaseGameLogic table = ScreenRegistry.tableFor(this);
				DealDialog addon = new DealDialog();
				addon.dealType = 3;
				addon.table = table;
				addon.titleKey = "_addon";
				TableState addonTableState = addon.table.getTableState();
				addon.currency = CardUtil.currencyOf(addonTableState.info);
				CashInfo stack =
						CardUtil.cashInfoOf(addonTableState, "addonstack");
				CashInfo cash =
						CardUtil.cashInfoOf(addonTableState, "addoncash");
				String stackLabel = stack.label;
				String cashLabel = cash.label
						+ CardUtil.amountText(addonTableState.info);
				long tableId = addon.table.getTableState().getId();
				// Command sent by the single button: 2 for a normal addon and 3 for a refill.
				int noMoney = 2;
				String message = "_addondealtext";
				addon.message = Localizer.localize("_addondealtext",
						new String[] { stackLabel, cashLabel }, true);
				String buttonLabel = "_makeaddonbtnlabel";
				int alt = 0;
				// alt is the price minus the reserved and pending amounts of the matching
				// currency; for example, price 500 with 300 reserved and 100 pending gives 100,
				// which is above 0, so the refill variant is used. Other currencies keep alt at 0.
				int price = cash.balance.amount;
				if ("jm".equals(addon.currency)) {
					alt = price - Balance.reservedFaith() - Balance.pendingFaith();
				} else if ("chips".equals(addon.currency)) {
					alt = price - Balance.reservedChips() - Balance.pendingChips();
				}
				if (alt > 0) {
					String coins =
							CardUtil.currencyLabel(addonTableState.info, true);
					noMoney = 3;
					message = Localizer.localize("_rebuynotenoughmoney",
							new String[] { coins, String.valueOf(alt), coins }, true);
					buttonLabel = "_refill";
					addon.canConfirm = false;
				}
				addon.configure(
						message,
						stackLabel,
						cashLabel,
						new String[] { buttonLabel },
						new int[] { noMoney }, new Long(tableId));
				// Queued rather than shown at once, so onTick opens it when no other queued dialog
				// is open.
				showDealDialog(addon, false, AppConfig.NO_VALUE, true, true);
				return;
			}

			// Same flow as the addon offer, using rebuystack and rebuycash, with a default command
			// of 0 and no table id attached.
			case 12: {
				BaseGameLogic table = ScreenRegistry.tableFor(this);
				DealDialog dialog = new DealDialog();
				App.getContext().log("timeout = " + (Object) null);
				dialog.dealType = 2;
				dialog.table = table;
				dialog.titleKey = "_rebuy";
				TableState state = dialog.table.getTableState();
				dialog.currency = CardUtil.currencyOf(state.info);
				CashInfo stack = CardUtil.cashInfoOf(state, "rebuystack");
				CashInfo cash = CardUtil.cashInfoOf(state, "rebuycash");
				String stackLabel = stack.label;
				String cashLabel = cash.label + CardUtil.amountText(state.info);
				int noMoney = 0;
				String message = "_rebuydealtext";
				dialog.message = Localizer.localize("_rebuydealtext",
						new String[] { stackLabel, cashLabel }, true);
				String buttonLabel = "_makerebuybtnlabel";
				int alt = 0;
				int price = cash.balance.amount;
				if ("jm".equals(dialog.currency)) {
					alt = price - Balance.reservedFaith() - Balance.pendingFaith();
				} else if ("chips".equals(dialog.currency)) {
					alt = price - Balance.reservedChips() - Balance.pendingChips();
				}

				if (alt > 0) {
					String coins = CardUtil.currencyLabel(state.info, true);
					noMoney = 3;
					message = Localizer.localize("_rebuynotenoughmoney",
							new String[] { coins, String.valueOf(alt), coins }, true);
					buttonLabel = "_refill";
					dialog.canConfirm = false;
				}

				dialog.configure(
						message,
						stackLabel,
						cashLabel,
						new String[] { buttonLabel },
						new int[] { noMoney }, null);
				showDealDialog(dialog, false, AppConfig.NO_VALUE, true, true);
				return;
			}

			default:
				return;
			}

		case 7:
			showScreen(MenuBase.MENU_ID, false, 32, true);
			break;

		case 8:
			showScreen(LobbyScreen.ID, true, 16, true);
			break;

		default:
			break;
		}
    }

	/**
	 * Key press order: a key found in buttonIds presses that button, 0 opens the menu screen and #
	 * opens chat or lobby. Any other key reaches the subclass hook (unless spectating) and then
	 * the Dispatcher; * also switches to the next table first.
	 */
	@Override
	public final boolean onKeyEvent(int key) {
		boolean completed = true;

		int index = indexOfButton(key);

		if (index != -1) {
			if (buttons[index] != null) {
				buttons[index].press();
			}
		} else if (key == Canvas.KEY_NUM0) {
			showMenuScreen();
		} else if (key == Canvas.KEY_POUND) {
			openChatOrLobby();
		} else {
			if (key == Canvas.KEY_STAR) {
				switchTable(true);
			}

			if (!spectating) {
				onUnhandledKey(key);
			}
			// Only this branch returns the Dispatcher's result; the other branches report true.
			completed =
					Dispatcher.fireKeyDown(this, this, key);
		}
		return completed;
	}

	@Override
	public final boolean handleKeyEvent(int key) {
		return Dispatcher.fireKeyRepeat(this, this, key);
	}

	/**
	 * Releases the mapped button if there is one; other keys reach onKeyHook (unless spectating)
	 * and then the Dispatcher.
	 */
	@Override
	public final boolean onKeyUp(int key) {
		boolean completed;

		int index = indexOfButton(key);

		if (index != -1) {
			if (buttons[index] != null) {
				buttons[index].release();
			}
			completed = true;
		} else {

			if (!spectating) {
				onKeyHook(key);
			}
			completed = Dispatcher.fireKeyUp(this, this, key);
		}
		return completed;
	}

	@Override
	public final boolean onPointerPressed(Event e) {
        // Hooks get the point relative to the table panel's top left, where the board is drawn.
        if (!this.spectating) {
        	// x is shifted by the panel's left edge; y is shifted by the panel's absolute y and
        	// its top. For example, a press at (50, 300) with left 10, absolute y 40 and top 0
        	// reaches the hook as (40, 260).
        	int dx = tablePanel.bounds.left();
        	Event msg = new Event();
            msg.set(e.x - dx, e.y - tablePanel.getRelativeY((Widget) null) - tablePanel.bounds.top(), e.dx, e.dy, 3,
                    System.currentTimeMillis());
            onTouchHook(msg);
        }

        // The original event still goes to the base class, whatever the hook returns.
        return super.onPointerPressed(e);
    }

	@Override
	public final boolean onPointerDragged(Event e) {
		boolean completed = true;
        if (!spectating) {
        	int dx = tablePanel.bounds.left();
        	new Event().set(e.x - dx, e.y, e.dx, e.dy, 6,
                    System.currentTimeMillis());
        }
        // A long vertical swipe switches the table, a long horizontal one
        // opens the chat/lobby or the deal dialog. Both are measured from the press point.
        int dy = e.y + e.dy - e.originY;
        // On a 320-pixel-high screen, a drag ending 90 pixels below the press point exceeds 80 and
        // switches to the next table; dragging upward goes to the previous one.
        if (Math.abs(dy) > Dispatcher.getScreenHeight() / 4) {
            e.consume();
            switchTable(dy > 0);
        } else {
            int dx = e.x + e.dx - e.originX;
            // On a 240-pixel-wide screen the threshold is 80 pixels; leftward opens chat or lobby,
            // rightward shows the deal screen only with a funded balance.
            if (Math.abs(dx) > Dispatcher.getScreenWidth() / 3) {
            	e.consume();
                if (dx < 0) {
                    openChatOrLobby();
                } else if (Balance.isFunded()) {
                    // Passed with queue false, so the deal screen opens at once with actionHandler
                    // attached instead of waiting in the queue.
                    showDealDialog(
                    		WindowFactory.create(
                    				ScreenRegistry.tableFor(this)),
                    				true, 16,
                    				false, false);
                }
            } else {
                // Short drags fall through to the base class; consumed swipes report true.
                completed = super.onPointerDragged(e);
            }
        }
        return completed;
    }

	@Override
	public final boolean onPointerReleased(Event e) {
        if (!spectating) {
        	int dx = tablePanel.bounds.left();
        	Event msg = new Event();
            msg.set(e.x - dx, e.y - tablePanel.getRelativeY((Widget) null) - tablePanel.bounds.top(), e.dx, e.dy, 4,
                    System.currentTimeMillis());
            onLongPressHook(msg);
        }

        return super.onPointerReleased(e);
	}

	@Override
	public final void onChildPressed(Widget sender, Event e) {
	}

	@Override
	public final void onChildReleased(Widget sender, Event e) {
		// The menu opens only when the touch both started and ended in the chat's bottom strip;
		// each chat release resets the flag.
		if (sender == chatView) {
			if (touchStarted && isInTableArea(e.x, e.y)) {
				showMenuScreen();
			}
			touchStarted = false;
		}
	}

	@Override
	public final void onChildTouched(Widget child, Event event, boolean first) {
		// Only a touch that begins inside the chat's bottom strip arms the release check.
		if (child == chatView && isInTableArea(event.x, event.y)) {
			touchStarted = true;
		}
	}

	@Override
	public final void onChildUnfocused(Widget sender) {
		// Losing focus disarms the pending tap, so a later release cannot open the menu.
		if (sender == chatView) {
			touchStarted = false;
		}
	}

	/**
	 * Fills a default background behind the chat when it has none. For the table, it translates to
	 * the panel's top-left, lets the subclass draw the board, restores translation and clip, then
	 * draws the panel's children on top.
	 */
	@Override
	public final void paintChild(Widget child, Graphics g) {
		if (child.isDrawable(g)) {
			if (child == chatView) {
				if (((Widget) chatView).background == null) {
					ClipUtil.fillBackground(g, child.bounds,
							GameConfig.defaultChatColor, GameConfig.MSG_NONE);
				}
				child.draw(g);
			} else if (child == tablePanel) {
				ClipUtil.saveClip(g);
	            int originalTX = g.getTranslateX();
	            int originalTY = g.getTranslateY();
	            Rect r = tablePanel.bounds;
	            int dx = r.left();
	            int dy = r.top();
	            try {
	            	g.translate(dx, dy);
	                paintContent(g);
	            } finally {
	                // Translating back by the difference returns the origin to its saved value
	                // even if paintContent moved it or threw.
	                g.translate(originalTX - g.getTranslateX(), originalTY - g.getTranslateY());
	                ClipUtil.restoreClip(g);
	                try {
	                	child.draw(g);
	                } finally {
	                	ClipUtil.saveClip(g);
	                    try {
	                    	g.translate(dx, dy);
	                    } finally {
	                    	g.translate(originalTX - g.getTranslateX(),
	                                originalTY - g.getTranslateY());
	                    	ClipUtil.restoreClip(g);
	                    }
	                }
	            }
			}
		}
	}

	/**
	 * Called from onTick with the tick's milliseconds while idle or while a queued dialog is
	 * showing.
	 */
	public abstract void updateTimer(int millis);

	/**
	 * Draws the board with the origin at the table panel's top-left.
	 */
	public abstract void paintContent(Graphics g);

    /**
     * Places the content in row 0 of the button row and gives that row BUTTON_ROW_HEIGHT, or 0
     * when the content is null; clearAll also drops the buttons and their key mapping.
     */
    private void setContent(Widget content, boolean clearAll) {
        if (clearAll) {
            buttonLayout.placeChild(null, 0, 0);
            buttons = null;
            buttonIds = null;
        }

        buttonLayout.placeChild(content, 0, 0);
        buttonLayout.setRowHeight(content != null ? GameConfig.BUTTON_ROW_HEIGHT : 0, 0);
        super.relayout();
    }

	/**
	 * Builds one row with count * 2 + 1 columns and puts button i in column i * 2 + 1; for 2
	 * buttons, the layout has 5 columns and the buttons sit in columns 1 and 3.
	 */
	public final void setButtonList(Object[] list, int[] ids,
			int[] commandIds) {
		if (list != null && list.length != 0) {
			int count = list.length;

			int[] columns = Layout.expandIds(count * 2 + 1, new int[] {
					-200, -201 });
			int[] rows = { -200 };
			Layout matrix;

			matrix = new Layout(columns, rows);
			matrix.setFillParent(true);
			buttons = new Button2[count];
			ActionListener2 skin = ScreenManager.themeFor(IndexConstants.FONT_MAIN);
            for (int i = 0; i < count; i++) {
                Button2 button;
                // Strings become new white-text buttons registered with ButtonPanel, Button2 items
                // are used as given, and null leaves a spacer; any other type throws
                // IllegalArgumentException.
                if (list[i] instanceof String) {
                    button = new Button2((String) list[i]);
                    ((ButtonView) button.view).textColor =
                            GameConfig.LABEL_WHITE;
                    ButtonPanel.addButton(button);
                    button.view.setFont(skin);
                } else if (list[i] instanceof Button2) {
                    button = (Button2) list[i];
                } else {
                    if (list[i] != null) {
                        throw new IllegalArgumentException(
                                "Invalid type of button #" + i);
                    }
                    button = null;
                }

                if (button != null) {
                    if (ids != null) {
                        // ids gives each button its tab index, which onAction reads from the
                        // sender.
                        button.setTabIndex(ids[i]);
                    }
                    button.setGravity(3);
                    button.treeObserver = this;
                    button.refresh();
                    // Buttons start hidden and unselected; setButtons later selects those with a
                    // non-zero key code.
                    button.setVisible(false);
                    button.setSelected(false);
                } else {
                    // The column of a null entry is sized to the spacer drawable's width.
                    matrix.setColumnWidth(
                            ScreenManager.drawableFor(DisplayKey.BUTTON_SPACER).getWidth(),
                            (i * 2 + 1));
                }
                matrix.placeChild(button, i * 2 + 1, 0);

                buttons[i] = button;
            }
            // commandIds is stored as given; setButtons indexes it by button position, so it needs
            // an entry for each non-null button.
            buttonIds = commandIds;
            setContent(matrix, false);
        } else {
            // A null or empty list clears the row and the key mapping.
            setContent(null, true);
        }
    }

	/**
	 * Prepends the key hint prefix, except in debug mode where only the text is kept; for example,
	 * ("3.", "_start") gives "3._start" outside debug mode.
	 */
	static public String buildLabel(String prefix, String text) {
        if (App.isDebug()) {
            prefix = "";
        }
        return prefix + text;
    }

	/**
	 * After building the row, marks as selected each button whose key code is non-zero.
	 */
	public final void setButtons(Object[] buttonList, int[] ids,
			int[] enabledCommands) {
		setButtonList(buttonList, ids, enabledCommands);
		if (buttons != null) {
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i] != null && buttonIds[i] != 0) {
					buttons[i].setSelected(true);
				}
			}
		}
	}

	/**
	 * Static access for ActionHandler: forgets the entry being shown and always returns null.
	 */
	static QueuedWindow clearPendingEntry(GameWindow gameWindow) {
		gameWindow.currentEntry = null;
		return null;
	}

	/**
	 * With queue true the screen waits for onTick; otherwise it is shown now with actionHandler
	 * attached. substitute, flags and clearStack become the entry's closeable, priority and
	 * keepInput.
	 */
	public final void showDealDialog(ActionControl screen, boolean substitute,
			int flags, boolean clearStack, boolean queue) {
		if (queue) {
			QueuedWindow entry = new QueuedWindow(screen, substitute, flags,
					clearStack);
			this.queue.addElement(entry);
		} else {
			ScreenManager2.setHandler(screen, actionHandler);
			ScreenManager2.showPanel(screen, substitute, flags, clearStack);
		}
	}

    /**
     * Queues a one-button OK dialog that sends -1; soundType serves as both the dialog priority
     * and the entry timeout, so a positive value drops the message after that many milliseconds if
     * it is still queued.
     */
    public final void showMessage(String title, String body, int dialogId,
            int soundType) {
        DialogWindow dialog = createButtonDialog(title, body,
                new String[]{"OK"},
                new int[]{-1},
                -1,
                -1,
                -12,
                DialogStyle.DEFAULT_GRAVITY, 0, 0, true, true, soundType);
        // The tab index is set before enqueuing because the entry copies it as its windowId.
        if (dialogId != -1) {
            dialog.setTabIndex(dialogId);
        }
        QueuedWindow qw = enqueue(dialog);
        qw.timeoutMillis = soundType;
    }

    public final void showQuestion(String title, String message,
            String[] labels, int[] commands, int waitPosition,
            int selectedIndex, int soundType) {
        showOptionsDialog(title, message, labels, commands, waitPosition,
                selectedIndex, -1,
                DialogStyle.DEFAULT_GRAVITY, soundType,
                false);
    }

    /**
     * Queues a dialog built by createButtonDialog with priority -1 and closeable true; it opens
     * only after earlier queued entries have been shown.
     */
    public void showOptionsDialog(String title, String message,
            String[] labels, int[] commands, int waitPosition,
            int selectedIndex, int alignment, int boxSize, int soundType,
            boolean touchOnly) {
        DialogWindow dialog = createButtonDialog(title, message,
                labels, commands,
                waitPosition, selectedIndex,
                -1,
                boxSize, 0, soundType, true, touchOnly,
                -1);
        enqueue(dialog);
    }

	/**
	 * Removes the first queued entry whose windowId is 109 and reports whether one was found; the
	 * entry currently shown is not affected.
	 */
	public final boolean removeEntryById() {
		boolean removed = false;
		for (int i = 0; i < queue.size(); i++) {
			QueuedWindow entry = (QueuedWindow) queue.elementAt(i);
			if (entry.windowId == 109) {
				removed = queue.removeElement(entry);
				break;
			}
		}

		return removed;
	}

    public final void setChat(ChatModel chat) {
		chatView.setModel(chat);
	}

	/**
	 * The text is dropped when the chat view has no log.
	 */
	public final void appendChat(String text) {
		ChatLog chatLog = chatView.view;
		if (chatLog != null) {
			chatLog.append(text);
		}
	}

	/**
	 * Kind 1 tables are prepared first. With a start delay and a recorded registration time, the
	 * remaining time is registration plus delay minus now; for example, a delay of 60000 checked
	 * 15000 ms after registering gives 45000 and shows the countdown. No countdown appears once
	 * the start has passed.
	 */
	public final void checkTournamentStart(BaseGameLogic room) {
		TableState tableState = room.getTableState();
		if (tableState != null) {
			TableInfo info = tableState.info;
			if (info.kind == 1) {
				CardUtil.prepareTournament(room);
			}
			if (info.startDelay != null) {
				Long registered = (Long) TournamentRegistry.registrationTimes
						.get(new Long(info.id));
				if (registered != null) {
					long millis = registered + info.startDelay
							- System.currentTimeMillis();
					if (millis > 0L) {
						showTournamentCountdown(millis, info.name,
								"_tournamentwillstart", null);
					}
				}
			}
		}
	}

	/**
	 * Enters spectating mode and covers the table panel with a panel holding the optional caption
	 * and a countdown label, which onTick refreshes each second until clearTable removes it.
	 */
	public final void showTournamentCountdown(long remainingMillis,
			String caption, String title, Widget extra) {
		this.title = title;
		spectating = true;
		this.remainingMillis = remainingMillis;
		elapsedMillis = 0;
		ActionListener2 font = ScreenManager.themeFor(IndexConstants.FONT_MAIN);
		dealPanel = new Panel();
		dealPanel.setOpaque(true);
		dealPanel.setFillParent(true);
		if (dealPanel.hasFlag(TILED)) {
			dealPanel.setFlag(TILED, false);
			dealPanel.invalidate();
		}
		dealPanel.setBackground(
				ScreenManager.drawableFor(DisplayKey.DEAL_PANEL_BACKGROUND));
		Column column = new Column();
		column.setBackground(
				ScreenManager.drawableFor(DisplayKey.DEAL_CONTENT_BACKGROUND));
		column.setGravity(3);
		column.setSpacing(GameConfig.DEAL_PANEL_SPACING);
		if (!StringUtil.isEmpty(caption)) {
			Label captionLabel = new Label(caption, ActionListener2.largeFont(), false);
			captionLabel.setGravity(3);
			captionLabel.textColor = DialogStyle.TITLE_COLOR;
			captionLabel.minHeight = font.getHeight() * 2;
			column.addChild(captionLabel);
		}
		countdownLabel = new Label("", ActionListener2.defaultFont(), false);
		countdownLabel.setGravity(3);
		countdownLabel.setFont(font);
		updateStatusText();
		column.addChild(countdownLabel);
		dealPanel.addChild(column);
		tablePanel.addChild(dealPanel, 0);
		// A relayout is requested only when an extra widget is added to the column.
		if (extra != null) {
			column.addChild(extra);
			super.relayout();
		}
	}

	public final void centerTable() {
		if (super.hasFlag(ENABLED)) {
			Dispatcher.placeAt(tablePanel.bounds,
					tablePanel.getRelativeX((Widget) null),
					tablePanel.getRelativeY((Widget) null));
		}
	}

	/**
	 * Ends spectating and drops the overlay and its label, so later updateStatusText calls do
	 * nothing.
	 */
	public final void clearTable() {
		spectating = false;
		if (dealPanel != null) {
			tablePanel.removeChild(dealPanel);
			dealPanel = null;
			countdownLabel = null;
		}
	}

	/**
	 * On activation it rebinds the chat to this window's table. On every call it refills an
	 * expired timer screen, restarts animator 114 or else 119, and marks the lobby inactive.
	 */
	@Override
	protected final void onActivated(final boolean activated) {
		if (activated) {
			BaseGameLogic room = ScreenRegistry.tableFor(this);
			if (room != null) {
				ChatModel chat = ChatManager.chatFor(room);
				if (chat != null) {

					setChat(chat);
				}
			}
        }

		TimerBox timer = (TimerBox) ScreenManager2.findScreen(8);
		if (timer != null && timer.timeLeft <= 0) {
			timer.timeLeft = GameConfig.REFRESH_MS;
		}

		Animator anim = (Animator) ScreenManager2.findScreen(114);
		if (anim != null) {
			anim.restart();
		} else {
			Animator otherAnim = (Animator) ScreenManager2.findScreen(119);
			if (otherAnim != null) {
				otherAnim.restart();
			}
		}

		ScreenManager2.findScreen(121);
		ScreenManager2.setScreenActive(LobbyScreen.ID, false);
    }
}
