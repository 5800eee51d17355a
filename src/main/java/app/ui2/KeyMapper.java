/*
 * Translates an Android KeyEvent into a text EditCommand, or null. The predicate, run on a wrapped
 * event, gates the first two branches. With Shift it only maps Z to REDO; without Shift it maps
 * clipboard, select-all, undo and redo keys. Otherwise, when Ctrl is not held, navigation and
 * editing keys map to plain commands or Shift-selecting ones. With Ctrl held and the predicate
 * false, nothing maps.
 */
package app.ui2;

import android.view.KeyEvent;

import app.textinput.DefaultPredicate;
import app.textinput.EditCommand;
import app.textinput.KeyCodes;
import app.textinput.KeyEventMapper;
import app.ui.helpers2.ComposeUtils;
import app.ui.helpers2.KeyCodeMatcher;
import app.ui.helpers2.KeyEventWrapper;

import kotlin.jvm.functions.Function1;

/**
 * KeyMapper defines a way how keyboard events are mapped to [EditCommand]s
 */
public final class KeyMapper implements KeyEventMapper {

	/**
	* A predicate function that determines whether a key event is eligible for mapping.
	*/
	public final Function1 predicate;

	/**
	* Constructs a KeyMapper with a default predicate.
	*/
	public KeyMapper() {
		this.predicate = DefaultPredicate.INSTANCE;
	}

	/**
	 * Constructs a KeyMapper with a custom predicate.
	 *
	 * @param customPredicate the custom predicate function to determine whether a key event is eligible for mapping
	 */
	public KeyMapper(Function1 customPredicate) {
		// The predicate must return a Boolean for a KeyEventWrapper, because mapKeyEvent casts its
		// result and unboxes it; a null result would throw.
		this.predicate = customPredicate;
	}

	/**
	* Maps the given [KeyEvent] to an [EditCommand].
	*
	* @param keyEvent the keyEvent to be mapped
	* @return the mapped [EditCommand], or null if no command matches
	*/
	@Override
	public EditCommand mapKeyEvent(KeyEvent keyEvent) {
		EditCommand command;
		// With Shift and the predicate true, only Z maps, to REDO. So Shift+Z is redo, while
		// Shift+C yields null rather than falling through to COPY.
		if (((Boolean) this.predicate.invoke(new KeyEventWrapper(keyEvent)))
				&& keyEvent.isShiftPressed()) {
			if (KeyCodeMatcher.matches(com.google.android.gms.common.api.internal.q_2.f(keyEvent.getKeyCode()), KeyCodes.Z))
				command = EditCommand.REDO;
			else
				command = (EditCommand) null;
		} else if (((Boolean) this.predicate.invoke(new KeyEventWrapper(keyEvent)))) {
			// Reached when the predicate holds and Shift is not pressed; the predicate has just
			// run a second time on a fresh wrapper. This branch reads the code through
			// ComposeUtils.mapKeyEvent instead of q_2.f. C and INSERT both give COPY, and Y gives
			// REDO like Shift+Z above.
			long code2 = ComposeUtils.mapKeyEvent(keyEvent);
			if (KeyCodeMatcher.matches(code2, KeyCodes.C) || KeyCodeMatcher.matches(code2, KeyCodes.INSERT))
				command = EditCommand.COPY;
			else if (KeyCodeMatcher.matches(code2, KeyCodes.V))
				command = EditCommand.PASTE;
			else if (KeyCodeMatcher.matches(code2, KeyCodes.X))
				command = EditCommand.CUT;
			else if (KeyCodeMatcher.matches(code2, KeyCodes.A))
				command = EditCommand.SELECT_ALL;
			else if (KeyCodeMatcher.matches(code2, KeyCodes.Y))
				command = EditCommand.REDO;
			else if (KeyCodeMatcher.matches(code2, KeyCodes.Z))
				command = EditCommand.UNDO;
			else
				command = (EditCommand) null;
		} else if (!keyEvent.isCtrlPressed()) {
			// With the predicate false and Ctrl not held, Shift selects a variant of each
			// movement: Shift+Left gives SELECT_LEFT_CHAR, and Shift+INSERT pastes.
			if (keyEvent.isShiftPressed()) {
				long code2 = com.google.android.gms.common.api.internal.q_2.f(keyEvent.getKeyCode());
				if (KeyCodeMatcher.matches(code2, KeyCodes.DIRECTION_LEFT))
					command = EditCommand.SELECT_LEFT_CHAR;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.DIRECTION_RIGHT))
					command = EditCommand.SELECT_RIGHT_CHAR;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.DIRECTION_UP))
					command = EditCommand.SELECT_UP;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.DIRECTION_DOWN))
					command = EditCommand.SELECT_DOWN;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.PAGE_UP))
					command = EditCommand.SELECT_PAGE_UP;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.PAGE_DOWN))
					command = EditCommand.SELECT_PAGE_DOWN;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.MOVE_HOME))
					command = EditCommand.SELECT_LINE_START;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.MOVE_END))
					command = EditCommand.SELECT_LINE_END;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.INSERT))
					command = EditCommand.PASTE;
				else
					command = (EditCommand) null;
			} else {
				// With no modifier, arrows, page keys and Home/End move the cursor, and Enter
				// inserts a line. Backspace and Delete remove the previous or next character. The
				// dedicated PASTE, CUT and COPY keys and Tab map to their commands, and anything
				// else gives null.
				long code2 = com.google.android.gms.common.api.internal.q_2.f(keyEvent.getKeyCode());
				if (KeyCodeMatcher.matches(code2, KeyCodes.DIRECTION_LEFT))
					command = EditCommand.LEFT_CHAR;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.DIRECTION_RIGHT))
					command = EditCommand.RIGHT_CHAR;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.DIRECTION_UP))
					command = EditCommand.UP;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.DIRECTION_DOWN))
					command = EditCommand.DOWN;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.PAGE_UP))
					command = EditCommand.PAGE_UP;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.PAGE_DOWN))
					command = EditCommand.PAGE_DOWN;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.MOVE_HOME))
					command = EditCommand.LINE_START;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.MOVE_END))
					command = EditCommand.LINE_END;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.ENTER))
					command = EditCommand.NEW_LINE;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.BACKSPACE))
					command = EditCommand.DELETE_PREV_CHAR;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.DELETE))
					command = EditCommand.DELETE_NEXT_CHAR;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.PASTE))
					command = EditCommand.PASTE;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.CUT))
					command = EditCommand.CUT;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.COPY))
					command = EditCommand.COPY;
				else if (KeyCodeMatcher.matches(code2, KeyCodes.TAB))
					command = EditCommand.TAB;
				else
					command = (EditCommand) null;
			}
		} else {
			// Ctrl is held while the predicate rejects the event, so no command results and Ctrl
			// combinations stay unmapped here.
			command = (EditCommand) null;
		}
		return command;
	}
}
