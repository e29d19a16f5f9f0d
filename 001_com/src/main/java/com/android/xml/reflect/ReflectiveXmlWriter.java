/*
 * Serializes a Java object into XML by reflecting over its instance fields. writeObject opens the
 * document and root element when the serializer is at depth 0, walks the fields in declared or
 * object-supplied order, and closes the root only when it is back at depth 1, so recursive calls
 * for nested objects, lists and arrays add child elements to the same document. writeField picks a
 * writer from BaseType.codeOf and whether the type is an array: scalars become one element, while
 * arrays and lists become one repeated element per item. Element names come from the NameMapper,
 * and the CdataFilter decides which string and nested-object fields are written as CDATA.
 */
package com.android.xml.reflect;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import elmero.util.LogUtil2;
import elmero.util.ReflectUtil;

/**
 * Write field name to the desired pickup format, support array, customized filed name mapping etc
 */
public class ReflectiveXmlWriter {
	/**
	 * Log tag for LogUtil2, replaced in the constructor by the runtime class's simple name.
	 */
	private String tag = "";

	/**
	 * A null mapper means raw Java field names are used; the static serialize methods install
	 * StripUnderscoreMapper by default.
	 */
	private NameMapper nameMapper = null;
	
	/**
	 * One serializer is shared by every write method and every recursive writeObject call, and its
	 * depth tells writeObject whether it is at the top level.
	 */
	private XmlSerializer serializer;
	/**
	 * Passed as the first argument of every startTag and endTag, for the root and for field
	 * elements alike; XmlSerializer treats that argument as the namespace.
	 */
	private String nodeName;
	/**
	 * Passed as the second argument, the element name, when the root is opened and closed;
	 * writeNestedObject also searches for it to trim CDATA text.
	 */
	private String namespace;
	
	/**
	 * A null filter means no value is ever written as CDATA.
	 */
	private CdataFilter filter = null;

	/**
	 * Called once for each written instance field, with the raw Java field name.
	 */
	public interface NameMapper{
		/**
		 * Map the field name into the string you want to populate in the xml
		 *  
		 * @param fieldName, the name of field, cannot be null
		 * @return the string to populate, return null will just use the fieldname
		 */
		String mapName(String fieldName);
		
	}
	
	/**
	 * Consulted only for String, String[] and nested-object fields, with the owning object's
	 * runtime class and the unmapped field name.
	 */
	public interface CdataFilter{
		/**
		 * should the field in the Class be write as cdata
		 * 
		 * @param clazz, the class in ether the field belongs to
		 * @param fieldName, name of the field 
		 * @return true if should write 
		 */
		boolean shouldWriteCdata(Class<?> clazz, String fieldName);
	}
	
	/**
	 * Pushes buffered serializer output to the underlying writer; a null serializer or an
	 * IOException is tolerated, so callers can always call it.
	 */
	public void flush(){
		if(serializer!=null){
			try {
				serializer.flush();
			} catch (IOException e) {			
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Uses a new StripUnderscoreMapper and no CDATA filter.
	 */
	public static String serialize(Object bean, String nodeName, String namespace){
		return serialize(bean, nodeName, namespace, createDefaultNameMapper(), null);
	}
	
	/**
	 * Errors during writing are printed and whatever was produced so far is returned, so the
	 * result may be partial XML rather than an exception.
	 */
	public static String serialize(Object bean, String nodeName, String namespace, NameMapper mapper, CdataFilter filter){
		StringWriter sw = new StringWriter();
		ReflectiveXmlWriter writer = new ReflectiveXmlWriter(nodeName, namespace, sw);
		
		writer.setNameMapper(mapper);
		writer.setFilter(filter);
		
		try {
			writer.writeObject(bean);
		} catch (Exception e) {			
			e.printStackTrace();
		}
		// Flushing before toString moves output still held by the serializer into the
		// StringWriter.
		writer.flush();
		return sw.toString();
	}
	
	public void setNameMapper(NameMapper mapper){
		this.nameMapper = mapper;
	}
	
	/**
	 * Each call returns a new mapper instance.
	 */
	public static NameMapper createDefaultNameMapper(){
		return new StripUnderscoreMapper();

	}
	
	
	public void setFilter(CdataFilter filter){
		this.filter = filter;
	}
	/**
	 * The stream is wrapped in an OutputStreamWriter using the platform default charset; nothing
	 * is written until writeObject is called.
	 */
	public ReflectiveXmlWriter(String nodeName, String namespace, OutputStream outputStream) {
		this(nodeName, namespace, new OutputStreamWriter(outputStream));
	}
	
	public ReflectiveXmlWriter(String nodeName, String namespace, Writer writer) {
		tag = this.getClass().getSimpleName();		
		this.nodeName = nodeName;
		this.namespace = namespace;
		try {
			// A failure here is only printed and leaves serializer null, a case that flush checks
			// for.
			serializer = XmlPullParserFactory.newInstance().newSerializer();
			serializer.setOutput(writer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * With the default mapper, field "_title" becomes element "title"; a mapper that returns null
	 * leaves it as "_title".
	 */
	private String mapFieldName(Field field){
		 
		String fieldname = field.getName();
		if(nameMapper!=null){
			String ret = nameMapper.mapName(fieldname);
			if(ret!=null){
				return ret;
			}
		}
		
		return fieldname;
	}
	
	/**
	 * Turns on XmlPull indent-output; a serializer that rejects the feature, for example once
	 * output has started, only logs the failure and output stays unindented.
	 */
	private void setIndentOutput(){
		try {
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
		} catch (Exception e) {
			LogUtil2.error(tag, "setIndentOutput fail, reason=" + e);
		}
	}
	
	/**
	 * Moves the named fields to the front in the order given and leaves the rest in declared
	 * order; null names and names with no matching field are ignored. Example: fields [a,b,c,d]
	 * with names ["c","a"]: the pass for "a" gives [a,b,c,d], then the pass for "c" gives
	 * [c,a,b,d].
	 */
	private Field[] orderFields(Field[] rawFields, String[] orderFieldnames) {
		if(orderFieldnames == null || orderFieldnames.length == 0 || rawFields == null) {
			return rawFields;
		}
		
		List<Field> orderFieldList = new ArrayList<Field>();

		for(Field field : rawFields) {
			orderFieldList.add(field);
		}

		// walk the names backwards, moving each match to the front
		for(int i = orderFieldnames.length - 1; i >= 0; i --) {
			// Walking backwards means the first listed name is moved to the front last, so it ends
			// up first.
			String orderFieldname = orderFieldnames[i];
			if(orderFieldname != null) {
				for(Field field : rawFields) {
					if(orderFieldname.equals(field.getName())) {
						// Removing before inserting keeps the list the same length, so a name
						// listed twice only moves the field again.
						orderFieldList.remove(field);
						orderFieldList.add(0, field);
						break;
					}
				}
			}
		}
		
		// The list is as long as rawFields, so toArray fills the caller's array in place and that
		// array is returned reordered.
		orderFieldList.toArray(rawFields);
		return rawFields;
	}
	
	/**
	 * Writes the object's instance fields as child elements of whatever element is currently open;
	 * at depth 0 it first writes the XML declaration and opens the root element.
	 */
	public void writeObject(Object object) throws IOException,  IllegalArgumentException,  IllegalAccessException, XmlPullParserException {
		Class<?> clazz = object.getClass();
	
		setIndentOutput();
		// Depth 0 means nothing has been written yet, so only the outermost call opens the
		// document; recursive calls run inside an open field element and skip this.
		if(serializer.getDepth() == 0) {
			serializer.startDocument("UTF-8", true);
			serializer.startTag(nodeName, namespace);
		}

		try {
			Field[] fields = null;
			// An object can supply its own Field array through a no-argument getOrderedFields
			// method; it is used as given, and null entries and static fields are skipped below.
			if(ReflectUtil.hasMethod(object, "getOrderedFields", (Class[]) null)) {
				fields = (Field[]) ReflectUtil.invokeMethod(object, "getOrderedFields", null , null);
			} else {
				// getDeclaredFields returns only fields declared by the class itself, not
				// inherited ones, and the JVM does not guarantee their order; getOrderedFieldNames
				// can impose one.
				fields = clazz.getDeclaredFields();	
				if(ReflectUtil.hasMethod(object, "getOrderedFieldNames", (Class[]) null)) {
					final String[] fieldOrder = (String[]) ReflectUtil.invokeMethod(object, "getOrderedFieldNames", null , null);
					fields = orderFields(fields, fieldOrder);
				}
			}
	        
	        if(fields != null) {	        	
		        for (Field field : fields) {
		        	if(field == null) {
		        		continue;
		        	}
		        	if (Modifier.isStatic(field.getModifiers())) continue;
		        	// setAccessible lets the write methods read private fields through field.get.
		        	field.setAccessible(true);    
		        	
		            String nodeName = mapFieldName(field);
		        	
		            // Re-applied before each field; once output has started some serializers
		            // reject the feature, and that is only logged.
		            setIndentOutput();
		            writeField(object, field, nodeName);
		           
		        }			        
	        }
	
        } catch (Exception e) {
        	 // An exception that escapes a field writer stops the remaining fields of this object,
        	 // but the finally block still runs.
        	 e.printStackTrace();
        } finally {
		    int depth = serializer.getDepth();
		    LogUtil2.debug(tag, "depth=" + depth + ",nodename=" + serializer.getName());
		    // Only the outermost call comes back to depth 1, with just the root open, so only it
		    // closes the root and ends the document.
		    if(serializer.getDepth() == 1) {	    	
				serializer.endTag(nodeName, namespace);
				serializer.endDocument();
		    }
        }
	}
	
	/**
	 * Chooses a writer from BaseType.codeOf of the declared type and from whether that type is an
	 * array; a code not listed in the switch produces no output.
	 */
	private void writeField(final Object object, final Field field, final String nodeName) 
		throws IllegalArgumentException, IOException, IllegalAccessException, XmlPullParserException {
		final Class<?> fieldClazz = field.getType();
		final Integer classType = BaseType.codeOf(fieldClazz);
		
		if(LogUtil2.DEBUG) LogUtil2.debug(tag, "writeFieldObject fieldclazz=" + fieldClazz + ",classtype=" + classType + ",name=" + field.getName() + ",nodename=" + nodeName);
		
		// With no base-type code, a List is detected from the current value and an array from the
		// declared type; anything else, including a null List, is written as a nested object, and
		// a null value gives an empty element.
		if(classType == null) {	 			
			Object data = field.get(object);
			if(data != null && (data instanceof List)) {
				writeList(object, field, nodeName);
			} else if(fieldClazz.isArray()) {
				writeArray(object, field, nodeName);
			} else {
				writeNestedObject(object, field, nodeName);
			}
			
			return;
		}
		
		switch(classType) {
			case BaseType.BYTE:
				if(fieldClazz.isArray()) {
					writeBytes(object, field, nodeName);	            					
				} else {
					writeByte(object, field, nodeName);
				}
				break;
			case BaseType.CHAR:
				if(fieldClazz.isArray()) {
					writeCharacters(object, field, nodeName);
				} else {
					writeCharacter(object, field, nodeName);
				}
				break;
	        case BaseType.INT:
	        	if(fieldClazz.isArray()) {
	        		writeIntegers(object, field, nodeName);
	        	} else {
	        		writeInteger(object, field, nodeName);
	        	}
	        	break;
	        case BaseType.SHORT:
				if(fieldClazz.isArray()) {
					writeShorts(object, field, nodeName);
				} else {
					writeShort(object, field, nodeName);
				}
	            break;
	        case BaseType.LONG:
		    	if(fieldClazz.isArray()) {
		    		writeLongs(object, field, nodeName);
		    	} else {
		    		writeLong(object, field, nodeName);
		    	}
	        	break;
	        case BaseType.FLOAT:
		    	if(fieldClazz.isArray()) {
		    		writeFloats(object, field, nodeName);
		    	} else {
		    		writeFloat(object, field, nodeName);
		    	}
	        	break;
	        case BaseType.DOUBLE:
		    	if(fieldClazz.isArray()) {
		    		writeDoubles(object, field, nodeName);
		    	} else {
		    		writeDouble(object, field, nodeName);
		    	}
	        	break;
	        case BaseType.BOOLEAN:
	        	if(LogUtil2.DEBUG) LogUtil2.debug(tag, "writeBoolean type=" + classType);
		    	if(fieldClazz.isArray()) {
		    		writeBooleans(object, field, nodeName);
		    	} else {	        			        	
		    		writeBoolean(object, field, nodeName);
		    	}
	        	break;
	        case BaseType.STRING:
		    	if(fieldClazz.isArray()) {
		    		writeStrings(object, field, nodeName);
		    	} else {
		    		writeString(object, field, nodeName);
		    	}
	        	break;  	       	
		}			
	}
	
	/**
	 * Writes one element holding the decimal text of the value.
	 */
	private void writeShort(Object object, Field field, String nodeName)
			throws IOException, IllegalArgumentException, IllegalAccessException {
		Short value = (Short)field.get(object);
		serializer.startTag(this.nodeName, nodeName);				
		serializer.text(String.valueOf(value));				
		serializer.endTag(this.nodeName, nodeName);
	}
	
	/**
	 * Writes one element per entry, all with the same name and no wrapper, and a null or empty
	 * Short[] or an empty short[] still writes one empty element. Example: short[]{3,4} on field
	 * "n" gives <n>3</n><n>4</n>.
	 */
	private void writeShorts(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
		Short[] values = null;
		if(Short[].class.equals(field.getType())) {
			values = (Short[])field.get(object);
			if(values == null || values.length == 0) {
				serializer.startTag(this.nodeName, nodeName);
				serializer.endTag(this.nodeName, nodeName);							
			} else {				
				for(Short value : values) {
					serializer.startTag(this.nodeName, nodeName);
					// A null entry becomes an empty element, so the element count still matches
					// the array length.
					if(value != null) {
						serializer.text(value.toString());
					}
					serializer.endTag(this.nodeName, nodeName);							
				}				
			}				
		} else {
			short[] svalues = (short[])field.get(object);
			if(svalues.length == 0) {
				serializer.startTag(this.nodeName, nodeName);
				serializer.endTag(this.nodeName, nodeName);							
			} else {
				for(short value : svalues) {
					serializer.startTag(this.nodeName, nodeName);
					serializer.text(String.valueOf(value));				
					serializer.endTag(this.nodeName, nodeName);							
				}
			}
		}
	}

	/**
	 * A null Character gives an empty element.
	 */
	private void writeCharacter(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
			Character value = (Character)field.get(object);
			serializer.startTag(this.nodeName, nodeName);
			if(value != null) {
				serializer.text(value.toString());
			}
			serializer.endTag(this.nodeName, nodeName);
	}

	/**
	 * Same shape as writeShorts, with one element per char. Exceptions are swallowed, so a failure
	 * ends this field's output where it stopped and writing goes on with the next field.
	 */
	private void writeCharacters(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
			try{
	    		Character[] values = null;
	    		if(Character[].class.equals(field.getType())) {
	    			values = (Character[])field.get(object);
	    			if(values == null || values.length == 0) {
						serializer.startTag(this.nodeName, nodeName);
						serializer.endTag(this.nodeName, nodeName);							
	    	        } else {
	    	    		for(Character value : values) {
							serializer.startTag(this.nodeName, nodeName);
							if(value != null) {
								serializer.text(value.toString());
							}
							serializer.endTag(this.nodeName, nodeName);							
	    	    		}	    				
	    			}
	    		} else {
	    			char[] cvalues = (char[])field.get(object);
	    			if(cvalues.length == 0) {
						serializer.startTag(this.nodeName, nodeName);
						serializer.endTag(this.nodeName, nodeName);	    				
	    			} else {
		    			for(char value : cvalues) {
							serializer.startTag(this.nodeName, nodeName);
							serializer.text(String.valueOf(value));					
							serializer.endTag(this.nodeName, nodeName);	    				
	    			}}	    				
	    		}
	    	} catch (Exception e) {
	    	}	    
	}

	/**
	 * A null Integer gives an empty element rather than the text null.
	 */
	private void writeInteger(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
			Integer value = (Integer)field.get(object);
			serializer.startTag(this.nodeName, nodeName);
			if(value != null) {				
				serializer.text(String.valueOf(value));
			}				
			serializer.endTag(this.nodeName, nodeName);						
		}

	/**
	 * One element per int, one empty element for a null or empty Integer[] or an empty int[];
	 * exceptions are swallowed as in writeCharacters.
	 */
	private void writeIntegers(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
		try {
			Integer[] values = null;
				if(Integer[].class.equals(field.getType())) {
				values = (Integer[])field.get(object);
				if(values == null || values.length == 0) {
					serializer.startTag(this.nodeName, nodeName);
					serializer.endTag(this.nodeName, nodeName);
				} else {
					for(Integer value : values) {
						serializer.startTag(this.nodeName, nodeName);
						if(value != null) {
							serializer.text(String.valueOf(value));
						}
						serializer.endTag(this.nodeName, nodeName);							
					}
				}
			} else {
	    		int[] ivalues = (int[])field.get(object);
	    		if(ivalues.length == 0) {
					serializer.startTag(this.nodeName, nodeName);
					serializer.endTag(this.nodeName, nodeName);	    				
	    		} else {
		    		for(int value : ivalues) {
						serializer.startTag(this.nodeName, nodeName);
						serializer.text(String.valueOf(value));					
						serializer.endTag(this.nodeName, nodeName);    					
		    		}
    			}	    				    			
			}
		} catch (Exception e) {
		}	    
	}
	
   /**
    * A null Long gives an empty element.
    */
   private void writeLong(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
		Long value = (Long)field.get(object);
		serializer.startTag(this.nodeName, nodeName);
		if(value != null) {	        		
			serializer.text(String.valueOf(value));
		}
		serializer.endTag(this.nodeName, nodeName);
   }
	
	/**
	 * Same repeated-element layout and silent exception handling as writeIntegers, for long[] and
	 * Long[].
	 */
	private void writeLongs(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {		
		try	{
			Long[] values;
			if(Long[].class.equals(field.getType())) {
				values = (Long[])field.get(object);
				if(values == null ||values.length == 0) {
					serializer.startTag(this.nodeName, nodeName);
					serializer.endTag(this.nodeName, nodeName);							
				} else {
					for(Long value : values) {
						serializer.startTag(this.nodeName, nodeName);
						if(value != null) {
							serializer.text(String.valueOf(value));
						}
						serializer.endTag(this.nodeName, nodeName);							
					}
				}
			} else { 
				long[] lvalues = (long[])field.get(object);
				if(lvalues.length == 0) {
					serializer.startTag(this.nodeName, nodeName);
					serializer.endTag(this.nodeName, nodeName);	    				
	    		} else {
					for(long value : lvalues) {
						serializer.startTag(this.nodeName, nodeName);
						serializer.text(String.valueOf(value));					
						serializer.endTag(this.nodeName, nodeName);	    						            				
    				}
				}				
			}
		} catch (Exception e) {
		}	    
	}
	
	   /**
	    * String.valueOf uses Java's double formatting, so 1.0 gives "1.0" and 1e10 gives "1.0E10".
	    */
	   private void writeDouble(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
			Double value = (Double)field.get(object);
			serializer.startTag(this.nodeName, nodeName);
			if(value != null) {
				serializer.text(String.valueOf(value));
			}
			serializer.endTag(this.nodeName, nodeName);
	   }
		
		/**
		 * Same layout as writeLongs; for example double[]{0.5} gives a single element with text
		 * "0.5".
		 */
		private void writeDoubles(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {		
			try	{
				Double[] values;
				if(Double[].class.equals(field.getType())) {
					values = (Double[])field.get(object);
					if(values == null ||values.length == 0) {
						serializer.startTag(this.nodeName, nodeName);
						serializer.endTag(this.nodeName, nodeName);							
					} else {
						for(Double value : values) {							
							serializer.startTag(this.nodeName, nodeName);
							if(value != null) {
								serializer.text(String.valueOf(value));
							}
							serializer.endTag(this.nodeName, nodeName);							
						}
					}
				} else { 
					double[] dvalues = (double[])field.get(object);
					if(dvalues.length == 0) {
						serializer.startTag(this.nodeName, nodeName);
						serializer.endTag(this.nodeName, nodeName);	    				
		    		} else {
						for(double value : dvalues) {
							serializer.startTag(this.nodeName, nodeName);
							serializer.text(String.valueOf(value));					
							serializer.endTag(this.nodeName, nodeName);	    						            				
	    				}
					}				
				}
			} catch (Exception e) {
			}	    
		}

		   /**
		    * Float text follows Java formatting, so 0.1f gives "0.1".
		    */
		   private void writeFloat(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
			   Float value = (Float)field.get(object);
				serializer.startTag(this.nodeName, nodeName);
				if(value != null) {
					serializer.text(String.valueOf(value));
				}
				serializer.endTag(this.nodeName, nodeName);
		   }

			/**
			 * Same layout as writeDoubles, for float[] and Float[].
			 */
			private void writeFloats(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {		
				try	{
				Float[] values;
					if(Float[].class.equals(field.getType())) {
					values = (Float[])field.get(object);
					if(values == null ||values.length == 0) {
						serializer.startTag(this.nodeName, nodeName);
						serializer.endTag(this.nodeName, nodeName);							
					} else {
						for(Float value : values) {							
							serializer.startTag(this.nodeName, nodeName);
							if(value != null) {
								serializer.text(String.valueOf(value));
							}
							serializer.endTag(this.nodeName, nodeName);							
						}
					}
					} else { 
						float[] fvalues = (float[])field.get(object);
						if(fvalues.length == 0) {
							serializer.startTag(this.nodeName, nodeName);
							serializer.endTag(this.nodeName, nodeName);	    				
			    		} else {
							for(float value : fvalues) {
								serializer.startTag(this.nodeName, nodeName);
								serializer.text(String.valueOf(value));					
								serializer.endTag(this.nodeName, nodeName);	    						            				
		    				}
						}				
					}
				} catch (Exception e) {
				}	    
			}
			   /**
			    * Writes "true" or "false"; a null Boolean gives an empty element.
			    */
			   private void writeBoolean(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
					Boolean value = (Boolean)field.get(object);
						serializer.startTag(this.nodeName, nodeName);
						if(value != null) {
							serializer.text(String.valueOf(value));
						}
						serializer.endTag(this.nodeName, nodeName);
			   }

				/**
				 * Same layout as the other array writers, for boolean[] and Boolean[].
				 */
				private void writeBooleans(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {				
					try {
						Boolean[] values;			
			    		if(Boolean[].class.equals(field.getType())) {
			    			values = (Boolean[])field.get(object);
			    			if(values == null ||values.length == 0) {
			    				serializer.startTag(this.nodeName, nodeName);
								serializer.endTag(this.nodeName, nodeName);							
			    	        } else {
			    	    		for(Boolean value : values) {							
									serializer.startTag(this.nodeName, nodeName);
									if(value != null) {
										serializer.text(String.valueOf(value));
									}
									serializer.endTag(this.nodeName, nodeName);							
			    	    		}
			    			}
			    		} else { 
			    			boolean[] bvalues = (boolean[])field.get(object);
			    			if(bvalues.length == 0) {
			    				serializer.startTag(this.nodeName, nodeName);
								serializer.endTag(this.nodeName, nodeName);	    				
				    		} else {
			    			for(boolean value : bvalues) {
								serializer.startTag(this.nodeName, nodeName);
								serializer.text(String.valueOf(value));					
								serializer.endTag(this.nodeName, nodeName);	    						            	
			    			}}			    				
						}
					} catch (Exception e) {
					}	    
				}
				   /**
				    * Bytes are written as signed decimal numbers, so (byte)0xFF gives "-1", not a
				    * character or hex.
				    */
				   private void writeByte(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {
						Byte value = (Byte)field.get(object);
						serializer.startTag(this.nodeName, nodeName);
						if(value != null) {
							byte bvalue = value;
							serializer.text(String.valueOf(Integer.valueOf(bvalue)));
						}	        		
						serializer.endTag(this.nodeName, nodeName);
				   }
					
					/**
					 * Each byte becomes its own element instead of one encoded value, so a byte[]
					 * of length 3 gives three elements.
					 */
					private void writeBytes(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException {			
						try {
					    	byte[] bvalues;
					    	Byte[] bytevalues;
				    		if(Byte[].class.equals(field.getType())) {				    			
				    			bytevalues = (Byte[])field.get(object);
				    			if(bytevalues.length == 0) {
				    				serializer.startTag(this.nodeName, nodeName);
									serializer.endTag(this.nodeName, nodeName);																
				    	        } else {
				    	    		for(Byte value : bytevalues) {							
										serializer.startTag(this.nodeName, nodeName);
										if(value != null) {
											byte bvalue = value;
											serializer.text(String.valueOf(Integer.valueOf(bvalue)));
										}
										serializer.endTag(this.nodeName, nodeName);							
				    	    		}
				    			}
			    			} else {
				    			bvalues = (byte[])field.get(object);
				    			if(bvalues.length == 0) {
				    				serializer.startTag(this.nodeName, nodeName);
									serializer.endTag(this.nodeName, nodeName);	    				
					    		} else {
				    			for(byte value : bvalues) {
									serializer.startTag(this.nodeName, nodeName);
									serializer.text(String.valueOf(Integer.valueOf(value)));					
									serializer.endTag(this.nodeName, nodeName);	    						            	
				    			}}
					    	}
						} catch (Exception e) {
						}	    
					}
					
				/**
				 * Unless the filter selects CDATA, serializer.text escapes markup characters such
				 * as < and &.
				 */
				private void writeString(
					final Object object, 
					final Field field, 
					final String nodeName) 
					throws IOException, IllegalArgumentException, IllegalAccessException {
					
					final String value = (String)field.get(object);
					serializer.startTag(this.nodeName, nodeName);		
					if(value != null) {	
						// The filter is asked with the raw field name, not the mapped element
						// name.
						if(filter != null && filter.shouldWriteCdata(object.getClass(), field.getName())){
							serializer.cdsect(value);
						}
						else{
							serializer.text(value);					
						}						
					}
					serializer.endTag(this.nodeName, nodeName);					    	
				}

				
				/**
				 * The filter is asked once per entry with the same class and field name each time,
				 * so every entry of one field uses the same form.
				 */
				private void writeStrings(
					final Object object, 
					final Field field, 
					final String nodeName) 
					throws IOException, IllegalArgumentException, IllegalAccessException {				
					try	{
					String[] values = (String[])field.get(object);					
					if(values == null ||values.length == 0) {
						serializer.startTag(this.nodeName, nodeName);
						serializer.endTag(this.nodeName, nodeName);							
					} else {
						for(String value : values) {
							serializer.startTag(this.nodeName, nodeName);
							if(filter != null && filter.shouldWriteCdata(object.getClass(), field.getName())){
								serializer.cdsect(value);
							}
							else{
								serializer.text(value);					
							}
							serializer.endTag(this.nodeName, nodeName);				
						}
					}
				} catch (Exception e) {
				}	    
			}

			/**
			 * If reading the field fails, no element is written; otherwise the element is always
			 * opened, and the finally block closes it even when writing the contents fails.
			 */
			private void writeNestedObject(Object object, Field field, String nodeName) throws IOException, XmlPullParserException  {									
				final Object fieldObj;
				try	{
					fieldObj = field.get(object);
					if(LogUtil2.DEBUG) LogUtil2.debug(tag, "writeObject object = " + object + ", field.getName() = " + field.getName() + ", field.get(object) = " + fieldObj);
				} catch(Exception e) {
					e.printStackTrace();
					return;
				}
				try	{
					serializer.startTag(this.nodeName, nodeName);		
					if(fieldObj != null) {		
						if(filter != null && filter.shouldWriteCdata(object.getClass(), field.getName())){
							// For CDATA, the nested object is serialized as a separate document
							// with the same nodeName, namespace, mapper and filter, then embedded
							// as one CDATA section.
							final String cdata = serialize(fieldObj, this.nodeName, namespace, nameMapper, filter);
							if(cdata != null){
								// That separate document starts with an XML declaration before its
								// root element, which is named by namespace; cutting at the first
								// occurrence of that element drops the declaration, and a result
								// of -1 or 0 keeps the whole text.
								int beginIndex = cdata.indexOf("<"+namespace+">");
								final String pureCdata = beginIndex > 0 ? cdata.substring(beginIndex) : cdata;
								serializer.cdsect(pureCdata);
							}
							
						}
						else{
							// Otherwise the nested fields become children of the element just
							// opened; depth is above 1 here, so writeObject neither opens nor
							// closes the root.
							writeObject(fieldObj);			
						}
					}		
				} catch(IllegalArgumentException e) {
					e.printStackTrace();
				} catch(IllegalAccessException e) {
					e.printStackTrace();
				} finally {					
					serializer.endTag(this.nodeName, nodeName);							
				}
		    }
			
			/**
			 * Writes one element per item, named after the field, each holding that item's fields
			 * through writeObject; a null or empty list writes nothing, unlike an empty primitive
			 * array. Example: a two-item list on field "row" gives two row elements.
			 */
			private void writeList(Object object, Field field, String nodeName) throws IllegalAccessException, IllegalArgumentException, IOException, XmlPullParserException {
				final List list = (List)field.get(object);
				if(list == null || list.size() == 0) {					
				} else {
					for(Object items : list) {
						serializer.startTag(this.nodeName, nodeName);
						writeObject(items);
						serializer.endTag(this.nodeName, nodeName);
					}
				}
			}
			
		    /**
		     * Writes one element per non-null entry, each holding that entry's fields; a null or
		     * empty array writes nothing.
		     */
		    private void writeArray(Object object, Field field, String nodeName) throws IOException, IllegalArgumentException, IllegalAccessException, XmlPullParserException {
		    	// The Object[] cast holds for arrays whose element type is a reference type.
		    	Object[] fieldsArray = (Object[])field.get(object);			    	
		    	if(fieldsArray == null || fieldsArray.length == 0) {			    			
		    	} else {
		    		for(Object items : fieldsArray) {
		    			if(items != null) {
		    				serializer.startTag(this.nodeName, nodeName);
		    				writeObject(items);
		    				serializer.endTag(this.nodeName, nodeName);
		    			}
		    		}		    			
		    	}	    			   		    
		    }
			
		    /**
		     * Removes exactly one leading underscore: "_id" becomes "id", "__id" becomes "_id",
		     * and "id" is unchanged.
		     */
		    static class StripUnderscoreMapper implements NameMapper{

				@Override
				public String mapName(String fieldName) {
					// A null name is returned unchanged, which makes mapFieldName fall back to the
					// field name.
					if(fieldName == null){
						return fieldName;
					}
					else{
						return fieldName.startsWith("_")? fieldName.substring(1) : fieldName;
					}
				}
		    	
		    }
}
