/*
 * Holds one Atom entry as twelve variables: four sequences of people, categories and links, and
 * eight single elements. fromXML acts only on the opening tag of a child at level 2. It builds
 * that child through the factory the entry carries, lets the child parse itself, then stores or
 * appends it. toXML walks the same variables back into an entry element. Each single element lives
 * in a plain $ field until its loc$ accessor is first called, which moves it into an
 * ObjectVariable that get$ and set$ use from then on. VFLGS$0 records which of the eight are set,
 * so applyDefaults$ leaves them alone.
 */
package javafx.data.feed.atom;

import javax.xml.namespace.QName;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

/**
 * Atom entry element: its people, categories and links, its id, dates and texts, and the source feed it was copied from.
 */
@Public
public class Entry extends Atom implements FXObject {

    /**
     * Minus one means not yet computed; VCNT$() replaces it with the parent's variable count plus
     * the twelve declared here.
     */
    public static int VCNT$ = -1;
    /**
     * These hold offsets 0 to 11 until VCNT$() first runs. After that, each is rebased past the
     * parent's variables, keeping the order authors through source.
     */
    public static int VOFF$authors = 0;
    public static int VOFF$contributors = 1;
    public static int VOFF$categories = 2;
    public static int VOFF$links = 3;
    public static int VOFF$id = 4;
    public static int VOFF$updated = 5;
    public static int VOFF$published = 6;
    public static int VOFF$title = 7;
    public static int VOFF$summary = 8;
    public static int VOFF$content = 9;
    public static int VOFF$rights = 10;
    public static int VOFF$source = 11;
    // bits 0x10 to 0x800: id, updated, published, title, summary, content, rights, source set
    int VFLGS$0 = 0;

    /**
     * The four sequences are created with the object, unlike the single elements, so their loc$
     * accessors need no mode switch and fromXML can insert into them at once.
     */
    @Public @SourceName("authors") public SequenceVariable<Person> loc$authors = SequenceVariable.make(TypeInfo.<Person>getTypeInfo());
    @Public @SourceName("contributors") public SequenceVariable<Person> loc$contributors = SequenceVariable.make(TypeInfo.<Person>getTypeInfo());
    @Public @SourceName("categories") public SequenceVariable<Category> loc$categories = SequenceVariable.make(TypeInfo.<Category>getTypeInfo());
    @Public @SourceName("links") public SequenceVariable<Link> loc$links = SequenceVariable.make(TypeInfo.<Link>getTypeInfo());
    /**
     * Each single element has a plain field and a variable field. The plain field is used while
     * the variable is null, and cleared once the variable exists.
     */
    @Public @SourceName("id") public Id $id = null;
    @Public @SourceName("id") public ObjectVariable<Id> loc$id;
    @Public @SourceName("updated") public Date $updated = null;
    @Public @SourceName("updated") public ObjectVariable<Date> loc$updated;
    @Public @SourceName("published") public Date $published = null;
    @Public @SourceName("published") public ObjectVariable<Date> loc$published;
    @Public @SourceName("title") public Content $title = null;
    @Public @SourceName("title") public ObjectVariable<Content> loc$title;
    @Public @SourceName("summary") public Content $summary = null;
    @Public @SourceName("summary") public ObjectVariable<Content> loc$summary;
    @Public @SourceName("content") public Content $content = null;
    @Public @SourceName("content") public ObjectVariable<Content> loc$content;
    @Public @SourceName("rights") public Content $rights = null;
    @Public @SourceName("rights") public ObjectVariable<Content> loc$rights;
    @Public @SourceName("source") public Feed $source = null;
    @Public @SourceName("source") public ObjectVariable<Feed> loc$source;

    /**
     * As Feed.fromXML, one level deeper: an entry's children are at level 2. People, categories
     * and links are appended; the other elements replace what was there. The source is a Feed that
     * reads its own children, at level 3.
     */
    @Override @Protected public void fromXML(final PullParser parser) {
        // A null parser or event counts as level 0, so the check below returns without reading
        // anything.
        final Event event = parser != null ? parser.get$event() : null;
        // End tags, text and events at other levels fall through untouched, so only a direct
        // child's opening tag starts a parse.
        if ((event != null ? event.get$level() : 0) != 2 || event.get$type() != PullParser.get$START_ELEMENT())
          return;
        final QName qname = event.get$qname();
        // The entry's own factory makes every child, so a factory subclass set on the entry also
        // decides the kinds of its children.
        final Factory factory = get$factory();
        // Repeated author, contributor, category or link elements each add one more item, in
        // document order.
        if (Checks.equals(qname, Atom.get$AUTHOR())) {
            final Person author = factory.newPerson(this);
            author.impl_parse(parser);
            loc$authors().insert(author);
        } else if (Checks.equals(qname, Atom.get$CONTRIBUTOR())) {
            final Person contributor = factory.newPerson(this);
            contributor.impl_parse(parser);
            loc$contributors().insert(contributor);
        } else if (Checks.equals(qname, Atom.get$CATEGORY())) {
            final Category category = factory.newCategory(this);
            category.impl_parse(parser);
            loc$categories().insert(category);
        } else if (Checks.equals(qname, Atom.get$LINK())) {
            final Link link = factory.newLink(this);
            link.impl_parse(parser);
            loc$links().insert(link);
        } else if (Checks.equals(qname, Atom.get$ID())) {
            // The new element is stored before it parses, and it is parsed through the object
            // set$id hands back. A second id element replaces the first.
            set$id(factory.newId(this)).impl_parse(parser);
        } else if (Checks.equals(qname, Atom.get$UPDATED())) {
            set$updated(factory.newDate(this)).impl_parse(parser);
        } else if (Checks.equals(qname, Atom.get$PUBLISHED())) {
            set$published(factory.newDate(this)).impl_parse(parser);
        } else if (Checks.equals(qname, Atom.get$TITLE())) {
            set$title(factory.newContent(this)).impl_parse(parser);
        } else if (Checks.equals(qname, Atom.get$SUMMARY())) {
            set$summary(factory.newContent(this)).impl_parse(parser);
        } else if (Checks.equals(qname, Atom.get$CONTENT())) {
            set$content(factory.newContent(this)).impl_parse(parser);
        } else if (Checks.equals(qname, Atom.get$RIGHTS())) {
            set$rights(factory.newContent(this)).impl_parse(parser);
        } else if (Checks.equals(qname, Atom.get$SOURCE())) {
            final Feed source = factory.newFeed(this);
            // The flag is set before parsing, so the nested feed is in source mode both while it
            // reads its children and later when it is written.
            source.set$impl_source(true);
            source.impl_parse(parser);
            // Unlike the single elements above, the source is stored only after its parse has
            // returned.
            set$source(source);
        }
    }

    /**
     * The entry element, its children in the order Feed writes them. Dates go through their
     * string form, and Content supplies the rest of its opening tag; the source writes only its
     * children, since its impl_source is true.
     */
    @Override @Protected public String toXML() {
        final StringBuilder xml = new StringBuilder();
        // elements and names are parallel arrays: index i of one must match index i of the other,
        // and this order is the written order.
        final Atom[] elements = { get$id(), get$updated(), get$published(), get$title(),
            get$summary(), get$content(), get$rights(), get$source() };
        final QName[] names = { Atom.get$ID(), Atom.get$UPDATED(), Atom.get$PUBLISHED(), Atom.get$TITLE(),
            Atom.get$SUMMARY(), Atom.get$CONTENT(), Atom.get$RIGHTS(), Atom.get$SOURCE() };
        for (int i = 0; i < elements.length; i++) {
            // A null element is skipped, so an entry with only id and title set writes those two,
            // then its people, categories and links. Non-Content elements get their whole opening
            // tag from this format.
            if (elements[i] != null)
              xml.append(String.format(elements[i] instanceof Content ? "<%s%s</%s>" : "<%s>%s</%s>", map(names[i]), elements[i].toXML(), map(names[i])));
        }
        // Authors and contributors are wrapped in their element name here, so each Person's toXML
        // gives only what goes inside.
        final Sequence<Person> authors = loc$authors().getAsSequence();
        for (int i = 0; i < Sequences.size(authors); i++)
          xml.append(String.format("<%s>%s</%s>", map(Atom.get$AUTHOR()), authors.get(i).toXML(), map(Atom.get$AUTHOR())));
        final Sequence<Person> contributors = loc$contributors().getAsSequence();
        for (int i = 0; i < Sequences.size(contributors); i++)
          xml.append(String.format("<%s>%s</%s>", map(Atom.get$CONTRIBUTOR()), contributors.get(i).toXML(), map(Atom.get$CONTRIBUTOR())));
        final Sequence<Category> categories = loc$categories().getAsSequence();
        // Categories and links are appended exactly as returned, so their toXML must write the
        // whole element, as Link.toXML does with its self-closing tag.
        for (int i = 0; i < Sequences.size(categories); i++)
          xml.append(categories.get(i).toXML());
        final Sequence<Link> links = loc$links().getAsSequence();
        for (int i = 0; i < Sequences.size(links); i++)
          xml.append(links.get(i).toXML());
        // With nothing set, the result is just the opening and closing entry tags.
        return String.format("<%s>%s</%s>", map(Atom.get$ENTRY()), xml, map(Atom.get$ENTRY()));
    }

    /**
     * Computes the count on the first call only. For example, if Atom.VCNT$() returned 3, VCNT$
     * becomes 15, authors gets 3 and source 14.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Atom.VCNT$() + 12;
            VOFF$authors = VCNT$ - 12;
            VOFF$contributors = VCNT$ - 11;
            VOFF$categories = VCNT$ - 10;
            VOFF$links = VCNT$ - 9;
            VOFF$id = VCNT$ - 8;
            VOFF$updated = VCNT$ - 7;
            VOFF$published = VCNT$ - 6;
            VOFF$title = VCNT$ - 5;
            VOFF$summary = VCNT$ - 4;
            VOFF$content = VCNT$ - 3;
            VOFF$rights = VCNT$ - 2;
            VOFF$source = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    /**
     * Returns the sequence variable directly; sequences have no plain-field mode to move out of.
     */
    @Public public SequenceVariable<Person> loc$authors() {
        return loc$authors;
    }

    @Public public SequenceVariable<Person> loc$contributors() {
        return loc$contributors;
    }

    @Public public SequenceVariable<Category> loc$categories() {
        return loc$categories;
    }

    @Public public SequenceVariable<Link> loc$links() {
        return loc$links;
    }

    /**
     * Reads the variable once loc$id() has made it, and the plain field before that. Every single
     * element below uses the same two-mode read.
     */
    @Public public Id get$id() {
        return loc$id != null ? loc$id.get() : $id;
    }

    /**
     * Both branches set bit 0x10, even for null, so a later applyDefaults$ for id does nothing.
     */
    @Public public Id set$id(Id newValue) {
        if (loc$id != null) {
            newValue = loc$id.set(newValue);
            VFLGS$0 |= 0x10;
            return newValue;
        } else {
            $id = newValue;
            VFLGS$0 |= 0x10;
            return $id;
        }
    }

    /**
     * The first call moves id into variable mode. The variable starts with the stored value if bit
     * 0x10 is set and empty otherwise, and the plain field is cleared so that only the variable
     * holds the value. Later calls return the same variable.
     */
    @Public public ObjectVariable<Id> loc$id() {
        if (loc$id != null) 
          return loc$id;
        loc$id = (VFLGS$0 & 0x10) != 0 ? ObjectVariable.make(this.$id) : ObjectVariable.make();
        $id = null;
        return loc$id;
    }

    /**
     * Same two modes as id, with bit 0x20.
     */
    @Public public Date get$updated() {
        return loc$updated != null ? loc$updated.get() : $updated;
    }

    @Public public Date set$updated(Date newValue) {
        if (loc$updated != null) {
            newValue = loc$updated.set(newValue);
            VFLGS$0 |= 0x20;
            return newValue;
        } else {
            $updated = newValue;
            VFLGS$0 |= 0x20;
            return $updated;
        }
    }

    @Public public ObjectVariable<Date> loc$updated() {
        if (loc$updated != null) 
          return loc$updated;
        loc$updated = (VFLGS$0 & 0x20) != 0 ? ObjectVariable.make(this.$updated) : ObjectVariable.make();
        $updated = null;
        return loc$updated;
    }

    /**
     * Bit 0x40, as for id.
     */
    @Public public Date get$published() {
        return loc$published != null ? loc$published.get() : $published;
    }

    @Public public Date set$published(Date newValue) {
        if (loc$published != null) {
            newValue = loc$published.set(newValue);
            VFLGS$0 |= 0x40;
            return newValue;
        } else {
            $published = newValue;
            VFLGS$0 |= 0x40;
            return $published;
        }
    }

    @Public public ObjectVariable<Date> loc$published() {
        if (loc$published != null) 
          return loc$published;
        loc$published = (VFLGS$0 & 0x40) != 0 ? ObjectVariable.make(this.$published) : ObjectVariable.make();
        $published = null;
        return loc$published;
    }

    /**
     * Bit 0x80 for title. Summary, content and rights below use 0x100, 0x200 and 0x400 the same
     * way.
     */
    @Public public Content get$title() {
        return loc$title != null ? loc$title.get() : $title;
    }

    @Public public Content set$title(Content newValue) {
        if (loc$title != null) {
            newValue = loc$title.set(newValue);
            VFLGS$0 |= 0x80;
            return newValue;
        } else {
            $title = newValue;
            VFLGS$0 |= 0x80;
            return $title;
        }
    }

    @Public public ObjectVariable<Content> loc$title() {
        if (loc$title != null) 
          return loc$title;
        loc$title = (VFLGS$0 & 0x80) != 0 ? ObjectVariable.make(this.$title) : ObjectVariable.make();
        $title = null;
        return loc$title;
    }

    @Public public Content get$summary() {
        return loc$summary != null ? loc$summary.get() : $summary;
    }

    @Public public Content set$summary(Content newValue) {
        if (loc$summary != null) {
            newValue = loc$summary.set(newValue);
            VFLGS$0 |= 0x100;
            return newValue;
        } else {
            $summary = newValue;
            VFLGS$0 |= 0x100;
            return $summary;
        }
    }

    @Public public ObjectVariable<Content> loc$summary() {
        if (loc$summary != null) 
          return loc$summary;
        loc$summary = (VFLGS$0 & 0x100) != 0 ? ObjectVariable.make(this.$summary) : ObjectVariable.make();
        $summary = null;
        return loc$summary;
    }

    @Public public Content get$content() {
        return loc$content != null ? loc$content.get() : $content;
    }

    @Public public Content set$content(Content newValue) {
        if (loc$content != null) {
            newValue = loc$content.set(newValue);
            VFLGS$0 |= 0x200;
            return newValue;
        } else {
            $content = newValue;
            VFLGS$0 |= 0x200;
            return $content;
        }
    }

    @Public public ObjectVariable<Content> loc$content() {
        if (loc$content != null) 
          return loc$content;
        loc$content = (VFLGS$0 & 0x200) != 0 ? ObjectVariable.make(this.$content) : ObjectVariable.make();
        $content = null;
        return loc$content;
    }

    @Public public Content get$rights() {
        return loc$rights != null ? loc$rights.get() : $rights;
    }

    @Public public Content set$rights(Content newValue) {
        if (loc$rights != null) {
            newValue = loc$rights.set(newValue);
            VFLGS$0 |= 0x400;
            return newValue;
        } else {
            $rights = newValue;
            VFLGS$0 |= 0x400;
            return $rights;
        }
    }

    @Public public ObjectVariable<Content> loc$rights() {
        if (loc$rights != null) 
          return loc$rights;
        loc$rights = (VFLGS$0 & 0x400) != 0 ? ObjectVariable.make(this.$rights) : ObjectVariable.make();
        $rights = null;
        return loc$rights;
    }

    /**
     * Bit 0x800, the last of the eight. No method in this file sets the bits below 0x10.
     */
    @Public public Feed get$source() {
        return loc$source != null ? loc$source.get() : $source;
    }

    @Public public Feed set$source(Feed newValue) {
        if (loc$source != null) {
            newValue = loc$source.set(newValue);
            VFLGS$0 |= 0x800;
            return newValue;
        } else {
            $source = newValue;
            VFLGS$0 |= 0x800;
            return $source;
        }
    }

    @Public public ObjectVariable<Feed> loc$source() {
        if (loc$source != null) 
          return loc$source;
        loc$source = (VFLGS$0 & 0x800) != 0 ? ObjectVariable.make(this.$source) : ObjectVariable.make();
        $source = null;
        return loc$source;
    }

    /**
     * Answers from VFLGS$0 for this class's twelve variables and asks the parent for lower
     * numbers. It reads the VCNT$ field, so VCNT$() must have run first.
     */
    @Override public boolean isInitialized$(final int varNum) {
        // off is the position within this class: with VCNT$ at 15, id's number 7 gives off 4.
        final int off = varNum - (VCNT$ - 12);
        if (off < 0)
          return super.isInitialized$(varNum);
        // 1 << 4 is 0x10, id's bit. For the sequences, offsets 0 to 3 give bits 1 to 8, which no
        // method in this file sets.
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    /**
     * Selects a variable by its distance from VCNT$, so -12 is authors and -1 is source. Numbers
     * below this class go to the parent.
     */
    @Override public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            // The four sequences need no default.
            case -12 :
                return;
            case -11 :
                return;
            case -10 :
                return;
            case -9 :
                return;
            case -8 :
                // Only an element never set gets null. set$id then sets the bit, so a second call
                // for the same number does nothing.
                if ((VFLGS$0 & 0x10) == 0) {
                    set$id(null);
                }
                return;
            case -7 :
                if ((VFLGS$0 & 0x20) == 0) {
                    set$updated(null);
                }
                return;
            case -6 :
                if ((VFLGS$0 & 0x40) == 0) {
                    set$published(null);
                }
                return;
            case -5 :
                if ((VFLGS$0 & 0x80) == 0) {
                    set$title(null);
                }
                return;
            case -4 :
                if ((VFLGS$0 & 0x100) == 0) {
                    set$summary(null);
                }
                return;
            case -3 :
                if ((VFLGS$0 & 0x200) == 0) {
                    set$content(null);
                }
                return;
            case -2 :
                if ((VFLGS$0 & 0x400) == 0) {
                    set$rights(null);
                }
                return;
            case -1 :
                if ((VFLGS$0 & 0x800) == 0) {
                    set$source(null);
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    /**
     * Uses the same numbering as applyDefaults$. Asking for a single element's location also
     * switches it into variable mode.
     */
    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -12: return loc$authors();
            case -11: return loc$contributors();
            case -10: return loc$categories();
            case -9: return loc$links();
            case -8: return loc$id();
            case -7: return loc$updated();
            case -6: return loc$published();
            case -5: return loc$title();
            case -4: return loc$summary();
            case -3: return loc$content();
            case -2: return loc$rights();
            case -1: return loc$source();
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
     * Runs initialize$ at once without setting a factory. Factory uses the boolean constructor
     * instead, so it can set the factory first.
     */
    public Entry() {
        this(false);
        initialize$();
    }

    /**
     * Skips initialize$ so that a subclass can run it once, after its own fields exist.
     */
    public Entry(final boolean dummy) {
        super(dummy);
    }

}
