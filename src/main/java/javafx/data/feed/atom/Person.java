/*
 * Holds the name, uri and email of an Atom person construct and converts them between parser
 * events and XML text. fromXML is called once per parser event; between calls the text buffer
 * field carries the text read since the latest element start, and each closing child element moves
 * that text into a field. Every field lives either in a plain field or, once its loc$ method is
 * called, in an ObjectVariable. Bits in VFLGS$0 record which fields have been set, so
 * applyDefaults$ leaves those alone. Variable numbers are offsets after Atom's variables, and
 * VCNT$() must fix them before they are used.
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
 * Atom person construct (author, contributor): name, uri and email, read from its child elements.
 */
@Public
public class Person extends Atom implements FXObject {

    /**
     * -1 means the count is not yet known. VCNT$() replaces it and the VOFF$ values on its first
     * call, so the starting offsets 0 to 3 only hold until then.
     */
    public static int VCNT$ = -1;
    public static int VOFF$name = 0;
    public static int VOFF$uri = 1;
    public static int VOFF$email = 2;
    public static int VOFF$javafx$data$feed$atom$Person$textBuffer = 3;
    // bits 1, 2, 4, 8: name, uri, email, textBuffer set
    int VFLGS$0 = 0;

    /**
     * Starts as "". loc$name() sets it to null once the ObjectVariable holds the value, so read it
     * through get$name and never directly.
     */
    @Public @SourceName("name") public String $name = "";
    @Public @SourceName("name") public ObjectVariable<String> loc$name;
    @Public @SourceName("uri") public String $uri = "";
    @Public @SourceName("uri") public ObjectVariable<String> loc$uri;
    @Public @SourceName("email") public String $email = "";
    @Public @SourceName("email") public ObjectVariable<String> loc$email;
    /**
     * Shared between successive fromXML calls; it is null outside a child element and after every
     * closing tag.
     */
    @ScriptPrivate @SourceName("textBuffer") public StringBuffer $javafx$data$feed$atom$Person$textBuffer = null;

    /**
     * START_ELEMENT opens a new buffer, TEXT and CDATA are collected into it, and the END_ELEMENT
     * of a name, uri or email child stores the collected text there.
     */
    @Override @Protected public void fromXML(final PullParser parser) {
        // A null parser or event gives type 0, which equals none of the StAX event constants, so
        // no branch runs.
        final Event event = parser != null ? parser.get$event() : null;
        final int type = event != null ? event.get$type() : 0;
        // Read once, before the branches, so a TEXT or CDATA event appends to the buffer that the
        // latest START_ELEMENT opened.
        final StringBuffer textBuffer = get$javafx$data$feed$atom$Person$textBuffer();
        // Every element start replaces the buffer, including the person element itself. For name
        // containing "Ann": the start opens an empty buffer, TEXT appends "Ann", and the end
        // stores "Ann". An empty name element stores "".
        if (type == PullParser.get$START_ELEMENT()) {
            set$javafx$data$feed$atom$Person$textBuffer(new StringBuffer());
        } else if ((type == PullParser.get$TEXT() || type == PullParser.get$CDATA()) && textBuffer != null) {
            // Text that arrives while no buffer is open is dropped, such as the whitespace after a
            // closing tag.
            textBuffer.append(event.get$text());
        } else if (type == PullParser.get$END_ELEMENT()) {
            // The text is taken before the qname checks, so an empty buffer gives "" and a missing
            // one gives null.
            final String text = textBuffer != null ? textBuffer.toString() : null;
            if (Checks.equals(event.get$qname(), Atom.get$NAME()))
              set$name(text);
            else if (Checks.equals(event.get$qname(), Atom.get$URI()))
              set$uri(text);
            else if (Checks.equals(event.get$qname(), Atom.get$EMAIL()))
              set$email(text);
            // Runs for every closing element, the three fields or any other, so text after a
            // closing tag never joins a finished value.
            set$javafx$data$feed$atom$Person$textBuffer(null);
        }
    }

    /**
     * The name, uri and email elements, each left out when null, with no element around them:
     * Feed and Entry write the author or contributor element.
     */
    @Override @Protected public String toXML() {
        // Each value goes through escape, and the name from map is used for both the start and the
        // end tag.
        final String nameXml = Checks.isNull(get$name()) ? "" : String.format("<%s>%s</%s>", map(Atom.get$NAME()), escape(get$name()), map(Atom.get$NAME()));
        final String uriXml = Checks.isNull(get$uri()) ? "" : String.format("<%s>%s</%s>", map(Atom.get$URI()), escape(get$uri()), map(Atom.get$URI()));
        final String emailXml = Checks.isNull(get$email()) ? "" : String.format("<%s>%s</%s>", map(Atom.get$EMAIL()), escape(get$email()), map(Atom.get$EMAIL()));
        // The output order is always name, uri, email, whatever order they were read in.
        return nameXml + uriXml + emailXml;
    }

    /**
     * Computed once. Person's four variables follow Atom's in this order: name, uri, email,
     * textBuffer. If Atom.VCNT$() returned 5, VCNT$ would be 9 and the offsets 5, 6, 7 and 8.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Atom.VCNT$() + 4;
            VOFF$name = VCNT$ - 4;
            VOFF$uri = VCNT$ - 3;
            VOFF$email = VCNT$ - 2;
            VOFF$javafx$data$feed$atom$Person$textBuffer = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    /**
     * The ObjectVariable, once it exists, takes precedence over the plain field.
     */
    @Public public String get$name() {
        return loc$name != null ? loc$name.get() : $name;
    }

    /**
     * Bit 1 marks name as set, so a later applyDefaults$ will not overwrite it. With a location,
     * the result is the value that the location's set returns.
     */
    @Public public String set$name(String newValue) {
        if (loc$name != null) {
            newValue = loc$name.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $name = newValue;
            VFLGS$0 |= 1;
            return $name;
        }
    }

    /**
     * Created on the first call. It carries the current value only if bit 1 shows that name was
     * set; otherwise it holds the default "".
     */
    @Public public ObjectVariable<String> loc$name() {
        if (loc$name != null) 
          return loc$name;
        loc$name = (VFLGS$0 & 1) != 0 ? ObjectVariable.makeWithDefault("", this.$name) : ObjectVariable.makeWithDefault("");
        $name = null;
        return loc$name;
    }

    @Public public String get$uri() {
        return loc$uri != null ? loc$uri.get() : $uri;
    }

    /**
     * Same as set$name, using bit 2.
     */
    @Public public String set$uri(String newValue) {
        if (loc$uri != null) {
            newValue = loc$uri.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        } else {
            $uri = newValue;
            VFLGS$0 |= 2;
            return $uri;
        }
    }

    /**
     * Same as loc$name, for uri and bit 2.
     */
    @Public public ObjectVariable<String> loc$uri() {
        if (loc$uri != null) 
          return loc$uri;
        loc$uri = (VFLGS$0 & 2) != 0 ? ObjectVariable.makeWithDefault("", this.$uri) : ObjectVariable.makeWithDefault("");
        $uri = null;
        return loc$uri;
    }

    @Public public String get$email() {
        return loc$email != null ? loc$email.get() : $email;
    }

    /**
     * Same as set$name, using bit 4.
     */
    @Public public String set$email(String newValue) {
        if (loc$email != null) {
            newValue = loc$email.set(newValue);
            VFLGS$0 |= 4;
            return newValue;
        } else {
            $email = newValue;
            VFLGS$0 |= 4;
            return $email;
        }
    }

    /**
     * Same as loc$name, for email and bit 4.
     */
    @Public public ObjectVariable<String> loc$email() {
        if (loc$email != null) 
          return loc$email;
        loc$email = (VFLGS$0 & 4) != 0 ? ObjectVariable.makeWithDefault("", this.$email) : ObjectVariable.makeWithDefault("");
        $email = null;
        return loc$email;
    }

    @ScriptPrivate public StringBuffer get$javafx$data$feed$atom$Person$textBuffer() {
        return $javafx$data$feed$atom$Person$textBuffer;
    }

    @ScriptPrivate public StringBuffer set$javafx$data$feed$atom$Person$textBuffer(final StringBuffer newValue) {
        $javafx$data$feed$atom$Person$textBuffer = newValue;
        VFLGS$0 |= 8;
        return $javafx$data$feed$atom$Person$textBuffer;
    }

    /**
     * Each call makes a new variable from the current buffer. The field is not linked to it,
     * unlike the other three loc$ methods.
     */
    @ScriptPrivate public ObjectVariable<StringBuffer> loc$javafx$data$feed$atom$Person$textBuffer() {
        return ObjectVariable.make(this.$javafx$data$feed$atom$Person$textBuffer);
    }

    /**
     * off is the position among Person's four variables, and a negative value belongs to Atom.
     * With VCNT$ at 9, varNum 6 gives off 1 and mask 2, which is uri. It reads the VCNT$ field, so
     * VCNT$() must already have run.
     */
    @Override public boolean isInitialized$(final int varNum) {
        final int off = varNum - (VCNT$ - 4);
        if (off < 0)
          return super.isInitialized$(varNum);
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    /**
     * varNum - VCNT$ is -4 to -1 for Person's variables. Only an unset variable gets its default,
     * and the set$ call with its own current value then marks it set.
     */
    @Override public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            case -4 :
                if ((VFLGS$0 & 1) == 0) {
                    // Once a location exists, the plain field is null, so the location applies its
                    // own default instead.
                    if (loc$name != null)
                      loc$name.setDefault();
                    else
                      set$name(this.$name);
                }
                return;
            case -3 :
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$uri != null)
                      loc$uri.setDefault();
                    else
                      set$uri(this.$uri);
                }
                return;
            case -2 :
                if ((VFLGS$0 & 4) == 0) {
                    if (loc$email != null)
                      loc$email.setDefault();
                    else
                      set$email(this.$email);
                }
                return;
            case -1 :
                if ((VFLGS$0 & 8) == 0) {
                    set$javafx$data$feed$atom$Person$textBuffer(this.$javafx$data$feed$atom$Person$textBuffer);
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    /**
     * Uses the same offsets as applyDefaults$; the call creates the location if there is none yet.
     */
    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -4: return loc$name();
            case -3: return loc$uri();
            case -2: return loc$email();
            case -1: return loc$javafx$data$feed$atom$Person$textBuffer();
            default: return super.loc$(varNum);
        }
    }

    /**
     * Triggers must exist before defaults are applied, and complete$ runs last.
     */
    @Override public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * this(false) builds the object without initializing it, and initialize$ then runs exactly
     * once.
     */
    public Person() {
        this(false);
        initialize$();
    }

    /**
     * Skips initialize$ so that a subclass can run it once, after its own fields exist.
     */
    public Person(final boolean dummy) {
        super(dummy);
    }

}
