/*
 * Holds one seat at a table: its occupant, a status code with timer values, bet and pot, a status
 * text, and the player's statistics and VIP info. setUserId drives the lookups. For an occupied
 * place it queues a statistics request if none is held and always asks VipService for VIP status;
 * the callbacks fill playerInfo and vipInfo and refresh the place. A place counts as occupied by
 * its name, not its id, so name must be set before setUserId.
 */
package app.config;

import javax.microedition.lcdui.Image;

public final class Place implements KeyListener {
    public long sessionTime;
    public int seatIndex;
    /**
     * Set to 1 by setPlaying, 2 by setWaiting, 4 by setPot and -1 by reset.
     */
    public int status;
    public int spectatorStatus;
    public long pot;
    public long waitTime;
    public long startTime;
    public long bet;
    long endTime;
    public long lastUpdate;
    public boolean reserved;
    BaseGameLogic table;
    private AvatarView nameView;
    public String name;
    private int statusFlag;
    private long statusTime;
    public long userId;
    public boolean vip;
    long tag;
    public PlayerStats playerInfo;
    public VipStatus vipInfo;
    public Identifiable player;
    public String statusText;
    public int placeNumber;
    public boolean active;
    boolean locked;
    long startMillis;


    /**
     * Because the name is still empty, the setUserId call here only hides the avatar and clears
     * the info fields.
     */
    public Place(int placeNumber, BaseGameLogic table) {
        this.seatIndex = -1;
        this.locked = false;
        this.placeNumber = placeNumber;
        this.table = table;
        this.nameView = new AvatarView(GameConfig.BUTTON_WIDTH_ALT);
        this.nameView.setStyle(0);
        this.name = "";
        this.setUserId(0L);
        this.statusText = null;
    }

    /**
     * If the name is too wide, cuts it to the longest prefix whose width plus ".." fits. For
     * example, maxWidth 50 with ".." 6 wide targets 44. If maxWidth is narrower than "..", the
     * name comes back uncut.
     */
    public final String truncateName(ActionListener2 font, int maxWidth) {
        String truncated = this.name;
        if (font.stringWidth(truncated) > maxWidth) {
            int targetWidth = maxWidth - font.stringWidth("..");

            for (int i = truncated.length() - 1; i >= 0; i--) {
                if (font.substringWidth(truncated, 0, i) <= targetWidth) {
                    truncated = truncated.substring(0, i) + "..";
                    break;
                }
            }
        }
        return truncated;
    }

    public final void showReady() {
        setStatusText(Localizer.localize("_ready"), -1);
    }

    public final void setSpectatorStatus(int spectatorStatus) {
        BaseGameLogic.log(">>>>>> Spectator status changed: (" + this.spectatorStatus + ", " + spectatorStatus + ") at palce " + this.placeNumber);
        this.spectatorStatus = spectatorStatus;
    }

    public final void setWaiting(long bettingTimer) {
        this.status = 2;
        this.waitTime = bettingTimer;
        this.lastUpdate = System.currentTimeMillis();
    }

    /**
     * The timeout argument is not stored. statusFlag becomes -1 until clearStatus sets it back to
     * 0.
     */
    public final void setStatusText(String statusText, int timeout) {
        this.statusText = statusText;
        this.statusFlag = -1;
        this.statusTime = System.currentTimeMillis();
    }

    @Override
    public final void onChildPressed(Widget top, Event bottom) {
    }

    @Override
    public final void onChildTouched(Widget top, Event bottom, boolean flag) {
    }

    public final void clearStatus() {
        this.statusText = null;
        this.statusFlag = 0;
    }

    public final void setPlaying(long startTimer) {
        this.status = 1;
        this.startTime = startTimer;
        this.lastUpdate = System.currentTimeMillis();
    }

    @Override
    public final void onChildReleased(Widget top, Event bottom) {
    }

    @Override
    public final void onChildUnfocused(Widget top) {
    }

    /**
     * lastUpdate, name and status text are left as they are.
     */
    public final void reset() {
        this.waitTime = 0L;
        this.bet = 0L;
        this.startTime = 0L;
        this.pot = 0L;
        this.status = -1;
    }

    public final void setPot(long betValue) {
        this.status = 4;
        this.pot = betValue;
        this.lastUpdate = System.currentTimeMillis();
    }

    /**
     * VIP status is requested on every call for an occupied place, but statistics are requested
     * only while playerInfo is null.
     */
    public final void setUserId(long userId) {
        this.userId = userId;
        boolean hasPlayer = !(this.isEmpty());
        if (hasPlayer) {
            if (this.playerInfo == null) {
                BaseGameLogic owner = this.table;
                int defaultType = AppConfig.DEFAULT_GAME_TYPE;
                int fallbackType = ScreenRegistry.gameTypes.length > 0 ? ScreenRegistry.gameTypes[0].id : defaultType;
                // The game type comes from the table's gameType, else the first registered game
                // type, else AppConfig.DEFAULT_GAME_TYPE.
                int gameType = owner.tableInfo != null && owner.tableInfo.gameType != null
                        ? owner.tableInfo.gameType.intValue()
                        : fallbackType;
                GameEventQueue.enqueue(this, userId, gameType);
            }
            VipService.requestStatus(new VipRequestCallback(this), userId);
        } else {
            this.playerInfo = null;
            this.vipInfo = null;
        }

        this.nameView.setVisible(hasPlayer);
        AvatarView avatar = this.nameView;
        // Only a change of id resets the avatar, clearing its image and refreshing it under the
        // display lock.
        if (userId != avatar.userId) {
            synchronized (Display.getLock()) {
                // drop a pending load for the previous id before switching
                if (avatar.loading) {
                    AvatarManager.cancelRequest(avatar.userId, avatar);
                    avatar.setLoading(false);
                }
                avatar.userId = userId;
                avatar.imageView.setImage((Image) null);
                avatar.refresh();
            }
        }
    }

    /**
     * Empty means an empty name, whatever userId holds.
     */
    public final boolean isEmpty() {
        return this.name.length() <= 0;
    }
}
