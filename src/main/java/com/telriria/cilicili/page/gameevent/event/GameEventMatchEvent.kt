/*
 * Data-free marker type, taken by both game event list fragments.
 */
package com.telriria.cilicili.page.gameevent.event

class GameEventMatchEvent
