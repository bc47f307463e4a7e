// Stand-in for the welvarex (LinkFace) SDK's ConfirmPictureEvent, the EventBus event posted when the
// user accepts the taken card picture.
package com.welvarex.event;

public class ConfirmPictureEvent {
}
