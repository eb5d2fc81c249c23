// Stand-in for Play-services nearby MessageType: SubscribeOptions only lists it.
package com.google.android.gms.nearby.messages.internal;

public final class MessageType {
}
