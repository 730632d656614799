/*
 * Holds an Atom text construct's type attribute and text, fills them from parser events, and
 * writes them back as the tail of an element. fromXML runs once per event of the element: the
 * start event opens a buffer and reads the type, text and CDATA events append to it, and the end
 * event stores its text and clears it. type and text use the same plain-field-then-Location scheme
 * as the other generated variables, with set bits that applyDefaults$ respects; the no-argument
 * constructor runs initialize$ once.
 */
package javafx.data.feed.atom;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

/**
 * Atom text construct (title, subtitle, rights, summary, content): its type attribute and its text.
 */
@Public
public class Content extends Atom implements FXObject {

    public static int VCNT$ = -1;
    public static int VOFF$type = 0;
    public static int VOFF$text = 1;
    public static int VOFF$javafx$data$feed$atom$Content$textBuffer = 2;
    // bits 1, 2, 4: type, text, textBuffer set
    int VFLGS$0 = 0;

    @Public @SourceName("type") public String $type = "";
    @Public @SourceName("type") public ObjectVariable<String> loc$type;
    @Public @SourceName("text") public String $text = "";
    @Public @SourceName("text") public ObjectVariable<String> loc$text;
    /**
     * Non-null only between this element's start and end events; fromXML uses it to gather text
     * spread over several events.
     */
    @ScriptPrivate @SourceName("textBuffer") public StringBuffer $javafx$data$feed$atom$Content$textBuffer = null;

    /**
     * As Category: START_ELEMENT opens a new buffer and reads the type attribute, TEXT and CDATA
     * are collected, and END_ELEMENT stores the text stripped of CDATA markers.
     */
    @Override @Protected public void fromXML(final PullParser parser) {
        final Event event = parser != null ? parser.get$event() : null;
        final int type = event != null ? event.get$type() : 0;
        // Read before the start case replaces the buffer; that case does not use this local.
        final StringBuffer textBuffer = get$javafx$data$feed$atom$Content$textBuffer();
        if (type == PullParser.get$START_ELEMENT()) {
            set$javafx$data$feed$atom$Content$textBuffer(new StringBuffer());
            set$type(event.getAttributeValue(Atom.get$TYPE()));
        } else if ((type == PullParser.get$TEXT() || type == PullParser.get$CDATA()) && textBuffer != null) {
            // Reached only when a buffer exists, so text that comes before the start event is
            // dropped.
            textBuffer.append(event.get$text());
        } else if (type == PullParser.get$END_ELEMENT()) {
            // For example, a buffer of "<![CDATA[a<b]]>" is stored as "a<b"; with no buffer the
            // text becomes null.
            set$text(stripCDATA(textBuffer != null ? textBuffer.toString() : null));
            // After the end event, text events are ignored until the next start event.
            set$javafx$data$feed$atom$Content$textBuffer(null);
        }
    }

    /**
     * The rest of the opening tag and the text, such as " type='text'>Hello", the type left out
     * when null: Feed and Entry write the element's name and closing tag.
     */
    @Override @Protected public String toXML() {
        // Only null drops the attribute: the default "" still writes type=''. For type html this
        // gives " type='html'", the name coming from map.
        final String typeXml = Checks.isNull(get$type()) ? "" : String.format(" %s='%s'", map(Atom.get$TYPE()), escape(get$type()));
        // For example, text "a < b" with type html yields " type='html'>a &lt; b".
        return String.format("%s>%s", typeXml, escape(get$text()));
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Atom.VCNT$() is 1 for its factory slot, so VCNT$ becomes 4, with type at 1, text at
            // 2 and textBuffer at 3.
            VCNT$ = Atom.VCNT$() + 3;
            VOFF$type = VCNT$ - 3;
            VOFF$text = VCNT$ - 2;
            VOFF$javafx$data$feed$atom$Content$textBuffer = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    @Public public String get$type() {
        return loc$type != null ? loc$type.get() : $type;
    }

    @Public public String set$type(String newValue) {
        if (loc$type != null) {
            newValue = loc$type.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $type = newValue;
            VFLGS$0 |= 1;
            return $type;
        }
    }

    @Public public ObjectVariable<String> loc$type() {
        if (loc$type != null) 
          return loc$type;
        // The default is "" either way; a type set earlier becomes the current value, and the
        // plain field is nulled since get$type now reads the Location.
        loc$type = (VFLGS$0 & 1) != 0 ? ObjectVariable.makeWithDefault("", this.$type) : ObjectVariable.makeWithDefault("");
        $type = null;
        return loc$type;
    }

    @Public public String get$text() {
        return loc$text != null ? loc$text.get() : $text;
    }

    @Public public String set$text(String newValue) {
        if (loc$text != null) {
            newValue = loc$text.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        } else {
            $text = newValue;
            VFLGS$0 |= 2;
            return $text;
        }
    }

    @Public public ObjectVariable<String> loc$text() {
        if (loc$text != null) 
          return loc$text;
        loc$text = (VFLGS$0 & 2) != 0 ? ObjectVariable.makeWithDefault("", this.$text) : ObjectVariable.makeWithDefault("");
        $text = null;
        return loc$text;
    }

    @ScriptPrivate public StringBuffer get$javafx$data$feed$atom$Content$textBuffer() {
        return $javafx$data$feed$atom$Content$textBuffer;
    }

    @ScriptPrivate public StringBuffer set$javafx$data$feed$atom$Content$textBuffer(final StringBuffer newValue) {
        $javafx$data$feed$atom$Content$textBuffer = newValue;
        VFLGS$0 |= 4;
        return $javafx$data$feed$atom$Content$textBuffer;
    }

    @ScriptPrivate public ObjectVariable<StringBuffer> loc$javafx$data$feed$atom$Content$textBuffer() {
        // A new holder with the current buffer on each call; the field keeps no Location, so
        // writes to that holder do not reach the field.
        return ObjectVariable.make(this.$javafx$data$feed$atom$Content$textBuffer);
    }

    @Override public boolean isInitialized$(final int varNum) {
        // With VCNT$ 4, varNum 1, 2 and 3 give masks 1, 2 and 4; varNum 0, the factory slot, goes
        // to Atom.
        final int off = varNum - (VCNT$ - 3);
        if (off < 0)
          return super.isInitialized$(varNum);
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    @Override public void applyDefaults$(final int varNum) {
        // -3, -2 and -1 are type, text and textBuffer; a slot that is already set keeps its value.
        switch (varNum - VCNT$) {
            case -3 :
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$type != null)
                      loc$type.setDefault();
                    else
                      set$type(this.$type);
                }
                return;
            case -2 :
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$text != null)
                      loc$text.setDefault();
                    else
                      set$text(this.$text);
                }
                return;
            case -1 :
                if ((VFLGS$0 & 4) == 0) {
                    // Reassigns the field to itself, which only marks bit 4.
                    set$javafx$data$feed$atom$Content$textBuffer(this.$javafx$data$feed$atom$Content$textBuffer);
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -3: return loc$type();
            case -2: return loc$text();
            case -1: return loc$javafx$data$feed$atom$Content$textBuffer();
            default: return super.loc$(varNum);
        }
    }

    /**
     * Triggers must exist before defaults are applied, and complete$ runs last.
     */
    @Override public void initialize$() {
        addTriggers$();
        // applyDefaults$() walks the count$() slots, 0 to 3: the factory through Atom, then type,
        // text and textBuffer.
        applyDefaults$();
        complete$();
    }

    public Content() {
        this(false);
        initialize$();
    }

    /**
     * Skips initialize$ so that a subclass can run it once, after its own fields exist.
     */
    public Content(final boolean dummy) {
        super(dummy);
    }

}
