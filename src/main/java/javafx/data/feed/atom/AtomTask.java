/*
 * Drives a pull parser over an Atom document and hands the results to two callbacks, onFeed and
 * onEntry. parse creates one Feed through the factory and gives it every event that does not open
 * a top-level entry. For each entry it builds an Entry from the same factory, lets it parse, then
 * passes it on. Each of the three variables reads from a bound location once one exists, else from
 * a plain field, and flag bits record which were assigned.
 */
package javafx.data.feed.atom;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.feed.FeedTask;
import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

@Public
public class AtomTask extends FeedTask implements FXObject {

    /**
     * Slot count including inherited variables; it stays -1 until VCNT$() computes it, and the
     * VOFF$ values below are only correct after that call.
     */
    public static int VCNT$ = -1;
    public static int VOFF$onFeed = 0;
    public static int VOFF$onEntry = 1;
    public static int VOFF$factory = 2;
    // bit 1: onFeed set, bit 2: onEntry set, bit 4: factory set
    int VFLGS$0 = 0;

    @Public @SourceName("onFeed") public Function1<Void, ? super Feed> $onFeed = null;
    @Public @SourceName("onFeed") public ObjectVariable<Function1<Void, ? super Feed>> loc$onFeed;
    @Public @SourceName("onEntry") public Function1<Void, ? super Entry> $onEntry = null;
    @Public @SourceName("onEntry") public ObjectVariable<Function1<Void, ? super Entry>> loc$onEntry;
    /**
     * Left null here; applyDefaults$ supplies a new Factory when none was assigned, and parse uses
     * it without a null check.
     */
    @PublicInitable @ScriptPrivate @SourceName("factory") public Factory $factory = null;

    /**
     * Every event outside an entry goes to the feed. Each entry element becomes an Entry that
     * reads its own events and goes to onEntry, in document order. onFeed is called once, before
     * the first entry, or at the end when there is none.
     */
    @Override @Protected public void parse(final PullParser parser) {
        final Feed feed = get$factory().newFeed(null);
        // unsent holds the feed until it is offered to onFeed; it is cleared at the first entry
        // even when onFeed is null then, so a callback set later never gets the feed.
        Feed unsent = feed;
        // forward() runs before the first test, and the END_DOCUMENT event that ends the loop goes
        // to neither the feed nor an entry.
        for (parser.forward(); parser.get$event().get$type() != PullParser.get$END_DOCUMENT(); parser.forward()) {
            final Event event = parser.get$event();
            // Only a level 1 start element named as an entry opens one; entry elements at other
            // depths go to the feed like any other event.
            if (event.get$type() != PullParser.get$START_ELEMENT() || event.get$level() != 1
                || !Checks.equals(event.get$qname(), Atom.get$ENTRY())) {
                feed.fromXML(parser);
                continue;
            }
            if (unsent != null && get$onFeed() != null)
              get$onFeed().invoke(unsent);
            unsent = null;
            final Entry entry = get$factory().newEntry(feed);
            // The entry reads on from its start event with the same parser; the loop's next
            // forward() continues from wherever impl_parse leaves it.
            entry.impl_parse(parser);
            if (get$onEntry() != null)
              get$onEntry().invoke(entry);
        }
        if (unsent != null && get$onFeed() != null)
          get$onFeed().invoke(unsent);
    }

    /**
     * Parent count plus 3, with onFeed, onEntry and factory in the last three slots; if
     * FeedTask.VCNT$() returned 10, this gives 13 and offsets 10, 11, 12.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FeedTask.VCNT$() + 3;
            VOFF$onFeed = VCNT$ - 3;
            VOFF$onEntry = VCNT$ - 2;
            VOFF$factory = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    @Public public Function1<Void, ? super Feed> get$onFeed() {
        return loc$onFeed != null ? loc$onFeed.get() : $onFeed;
    }

    /**
     * A bound location takes the value and its result is returned; bit 1 marks onFeed assigned
     * either way.
     */
    @Public public Function1<Void, ? super Feed> set$onFeed(Function1<Void, ? super Feed> newValue) {
        if (loc$onFeed != null) {
            newValue = loc$onFeed.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $onFeed = newValue;
            VFLGS$0 |= 1;
            return $onFeed;
        }
    }

    @Public public ObjectVariable<Function1<Void, ? super Feed>> loc$onFeed() {
        if (loc$onFeed != null) 
          return loc$onFeed;
        // The location starts from the field only if onFeed was assigned; the field is then
        // cleared because reads go through the location from now on.
        loc$onFeed = (VFLGS$0 & 1) != 0 ? ObjectVariable.make(this.$onFeed) : ObjectVariable.make();
        $onFeed = null;
        return loc$onFeed;
    }

    @Public public Function1<Void, ? super Entry> get$onEntry() {
        return loc$onEntry != null ? loc$onEntry.get() : $onEntry;
    }

    @Public public Function1<Void, ? super Entry> set$onEntry(Function1<Void, ? super Entry> newValue) {
        if (loc$onEntry != null) {
            newValue = loc$onEntry.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        } else {
            $onEntry = newValue;
            VFLGS$0 |= 2;
            return $onEntry;
        }
    }

    @Public public ObjectVariable<Function1<Void, ? super Entry>> loc$onEntry() {
        if (loc$onEntry != null) 
          return loc$onEntry;
        loc$onEntry = (VFLGS$0 & 2) != 0 ? ObjectVariable.make(this.$onEntry) : ObjectVariable.make();
        $onEntry = null;
        return loc$onEntry;
    }

    @PublicInitable @ScriptPrivate public Factory get$factory() {
        return $factory;
    }

    @PublicInitable @ScriptPrivate public Factory set$factory(final Factory newValue) {
        $factory = newValue;
        VFLGS$0 |= 4;
        return $factory;
    }

    @PublicInitable @ScriptPrivate public ObjectVariable<Factory> loc$factory() {
        // Builds a fresh variable on each call and keeps no reference, so writes through it never
        // reach $factory.
        return ObjectVariable.make(this.$factory);
    }

    @Override public boolean isInitialized$(final int varNum) {
        // With VCNT$ at 13, varNum 11 gives off 1 and mask 2, the onEntry bit; a negative off is
        // an inherited variable.
        final int off = varNum - (VCNT$ - 3);
        if (off < 0)
          return super.isInitialized$(varNum);
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    @Override public void applyDefaults$(final int varNum) {
        // -3, -2 and -1 select onFeed, onEntry and factory; defaults apply only to unassigned
        // variables.
        switch (varNum - VCNT$) {
            case -3 :
                if ((VFLGS$0 & 1) == 0) {
                    set$onFeed(null);
                }
                return;
            case -2 :
                if ((VFLGS$0 & 2) == 0) {
                    set$onEntry(null);
                }
                return;
            case -1 :
                if ((VFLGS$0 & 4) == 0) {
                    set$factory(new Factory());
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -3: return loc$onFeed();
            case -2: return loc$onEntry();
            case -1: return loc$factory();
            default: return super.loc$(varNum);
        }
    }

    @Override public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public AtomTask() {
        // The boolean constructor skips initialize$, leaving it to the caller.
        this(false);
        initialize$();
    }

    public AtomTask(final boolean dummy) {
        super(dummy);
    }

}
