package com.android.xml.reflect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renrevik.xml.XmlParser;
import com.renrevik.xml.XmlParserException;
import com.renrevik.xml.XmlSerializer;
import com.thoughtworks.xstream.XStream;
import com.zentezo.mmupdatesdk.util.xml.XmlElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import elmero.util.xml.XmlNode;

@RunWith(RobolectricTestRunner.class)
public class XmlObjectsTest {

    public static class Part {
        String label;
        int size;
    }

    public static class Bean {
        String _name;
        int count;
        Boolean on;
        long[] ids;
        String[] tags;
        Part part;
        List<Part> parts;
    }

    @Test
    public void beanWrittenByReflectiveXmlWriterReadsBackThroughXmlObjectReader() {
        Bean bean = new Bean();
        bean._name = "demo";
        bean.count = 3;
        bean.on = true;
        bean.ids = new long[]{7, 8};
        bean.tags = new String[]{"a", "b"};
        bean.part = new Part();
        bean.part.label = "p";
        bean.part.size = 9;
        bean.parts = new ArrayList<Part>();
        bean.parts.add(bean.part);

        String xml = ReflectiveXmlWriter.serialize(bean, null, "bean");
        assertTrue(xml, xml.contains("<name>demo</name>"));

        XmlObjectReader reader = new XmlObjectReader(xml);
        reader.setNameMapper(reader.createNameMapper());
        Bean back = new Bean();
        reader.readObject(back);

        assertEquals("demo", back._name);
        assertEquals(3, back.count);
        assertEquals(Boolean.TRUE, back.on);
        assertArrayEquals(new long[]{7, 8}, back.ids);
        assertArrayEquals(new String[]{"a", "b"}, back.tags);
        assertEquals("p", back.part.label);
        assertEquals(9, back.part.size);
        assertEquals(1, back.parts.size());
        assertEquals(9, back.parts.get(0).size);
    }

    @Test
    public void attributesGoToTheSink() {
        final List<String> seen = new ArrayList<String>();
        XmlObjectReader reader = new XmlObjectReader("<bean v=\"2\"><count unit=\"pc\">4</count></bean>");
        Bean bean = new Bean();
        reader.readObject(bean, new WidgetConstants() {
            @Override
            public void applyAttributes(Object target, WidgetNotifier attributes) {
                seen.add(target.getClass().getSimpleName() + ":" + attributes.getAttribute("v") + ":"
                        + attributes.getAttribute("unit"));
            }
        });
        assertEquals(4, bean.count);
        assertEquals("[Bean:2:null]", seen.toString());
    }

    /** A note that writes and reads itself through XStream. */
    public static class Note extends XmlSerializer<Note> {
        String title;
        int stars;

        @Override
        protected XmlParser<Note> getParser() {
            return new NoteParser();
        }
    }

    static class NoteParser extends XmlParser<Note> {
        @Override
        public void initParser(XStream xstream) {
            xstream.alias("note", Note.class);
            xstream.allowTypes(new Class[]{Note.class});
        }
    }

    @Test
    public void xstreamParserRoundTripsAndWrapsFailures() throws Exception {
        Note note = new Note();
        note.title = "t";
        note.stars = 5;
        String xml = note.toXML();
        assertTrue(xml, xml.startsWith("<note>"));

        Note back = new Note().fromXML(xml);
        assertEquals("t", back.title);
        assertEquals(5, back.stars);

        try {
            new NoteParser().fromXML("<nosuch/>");
            fail();
        } catch (XmlParserException expected) {
        }
    }

    @Test
    public void saxTreesKeepTagsAttributesAndText() {
        XmlNode node = XmlNode.fromBytes("<a x=\"1\"><b>hi</b><c/></a>".getBytes());
        assertEquals("a", node.getTagName());
        assertEquals("1", node.getAttributeValueByName("x"));
        assertEquals("hi", node.getChildTextByTagName("b"));
        assertEquals(2, node.getChildren().size());

        XmlElement root = com.zentezo.mmupdatesdk.util.xml.XmlParser.parse("<a x=\"1\"><b>hi</b><c/></a>");
        assertEquals("a", root.getTagName());
        assertEquals("1", root.getAttribute("x"));
        assertEquals("c", root.getChild(0).nextSibling.getTagName());
        assertEquals(root, root.getChild(1).parent);
    }

    @Test
    public void textAfterAChildsEndTagStaysInItsParent() {
        assertEquals("<p>a<b>c</b>d</p>", XmlNode.fromBytes("<p>a<b>c</b>d</p>".getBytes()).toXml());
        assertEquals("<p >a<b >c</b>d</p>", com.zentezo.mmupdatesdk.util.xml.XmlParser.parse("<p>a<b>c</b>d</p>").toXmlString());
    }
}
