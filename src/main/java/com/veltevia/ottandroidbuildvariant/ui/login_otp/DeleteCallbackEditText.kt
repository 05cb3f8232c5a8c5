/*
 * Provides an EditText for OTP entry that takes over backspace coming from the soft keyboard.
 * onCreateInputConnection wraps the keyboard's connection, which catches both delete routes:
 * deleteSurroundingText and raw KEYCODE_DEL key-down events. On a box that still holds text, a
 * delete clears it. On a blank box, the registered listener receives this view's id so that the
 * caller can react.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_otp

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class DeleteCallbackEditText: AppCompatEditText
{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private inner class OtpInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable)
    {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean
        {
            var returnValue = true
            // Only a one-character backspace is taken over here; longer or forward deletions reach
            // the wrapped connection unchanged.
            if (beforeLength == 1 && afterLength == 0)
            {
                if (text.toString().isBlank())
                {
                    //if current field is empty, pass del back to the listener
                    listener?.onDeleteKey(id)
                }
                else
                {
                    setText("")
                }
                // The result is true only if sendKeyEvent accepts both events; the key-up is never
                // sent if the key-down returned false.
                returnValue = (sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
            }
            else {
                returnValue = super.deleteSurroundingText(beforeLength, afterLength)
            }
            return returnValue

        }

        override fun sendKeyEvent(event: KeyEvent): Boolean
        {
            if (event.action == KeyEvent.ACTION_DOWN)
            {
                if (event.keyCode == KeyEvent.KEYCODE_DEL)
                {
                    if (text.toString().isBlank())
                    {
                        //if current field is empty, pass del back to the listener
                        listener?.onDeleteKey(id)
                        // Returning false keeps the event away from the wrapped connection, so
                        // nothing is deleted in this view.
                        return false
                    }
                    else
                    {
                        setText("")
                    }
                }
            }
            // Key-ups, other keys, and a DEL on a box that still had text all continue to the
            // wrapped connection.
            return super.sendKeyEvent(event)
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection
    {
        // Every connection the keyboard gets from this view is wrapped, so no delete route
        // bypasses the checks above.
        return OtpInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    //delete key listener
    fun setOnDelectClickListener(listener: IDeleteCallbackListener?)
    {
        this.listener = listener
    }

    // Without a listener, a delete on a blank box is simply swallowed.
    private var listener: IDeleteCallbackListener? = null
    interface IDeleteCallbackListener
    {
        fun onDeleteKey(id: Int)
    }
}
