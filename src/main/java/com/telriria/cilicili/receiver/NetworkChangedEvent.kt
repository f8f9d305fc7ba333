/*
 * Data-free marker, answered by BaseFragment with a call to onReload.
 */
package com.telriria.cilicili.receiver

class NetworkChangedEvent
