/*
 * Adapts a one-argument object consumer to camera recording: each accepted object goes to
 * SYCameraX.onVideoRecordingEvent, together with the camera, function, context, file and name
 * fixed at construction.
 */
package com.dratebex.androidcoresdk.component.camerax;

import android.content.Context;

import video.RecordingEvent;

import java.io.File;

import kotlin.jvm.functions.Function4;

public final class CameraCaptureCallback implements consumers.ObjectConsumer  {
    public final SYCameraX camera;
    public final Function4 callback;
    public final Context context;
    public final File file;
    public final String name;

    public CameraCaptureCallback(SYCameraX observer, Function4 function4, Context context, File file, String name) {
        camera = observer;
        callback = function4;
        this.context = context;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void accept(Object o) {
        // The cast throws ClassCastException for any object that is not a RecordingEvent.
        SYCameraX.onVideoRecordingEvent(camera, callback, context, file, name, (RecordingEvent) o);
    }
}
