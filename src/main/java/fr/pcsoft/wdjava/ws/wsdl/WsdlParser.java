/*
 * Builds a WsdlDocument model from an XML document read from a location, together with the
 * documents and schemas it imports. load parses the root element and hands it to parseDefinitions,
 * which sends each recognised child to the parser for types, messages, port types, bindings,
 * services or imports; schemas are walked recursively through parseSchema, parseComplexType,
 * parseElement, parseParticles and parseDerivation. When a message, binding, port type or
 * operation is referenced before it is declared, a placeholder marked undefined is created, and
 * the later declaration with that name reuses it and clears the flag. Two pieces of state are
 * shared: a static cache of schemas keyed by location, cleared at the start of every load, and a
 * per-instance queue of complex types that load runs only after the whole document tree has been
 * parsed.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.compat.AndroidVersion;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.PlatformUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ws.WebServiceException;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.ws.wsdl.schema.ComplexType;
import fr.pcsoft.wdjava.ws.wsdl.schema.ContentModel;
import fr.pcsoft.wdjava.ws.wsdl.schema.Derivation;
import fr.pcsoft.wdjava.ws.wsdl.schema.ElementDeclaration;
import fr.pcsoft.wdjava.ws.wsdl.schema.ParticleGroup;
import fr.pcsoft.wdjava.ws.wsdl.schema.Schema;
import fr.pcsoft.wdjava.ws.wsdl.schema.SimpleType;
import fr.pcsoft.wdjava.ws.wsdl.schema.TypeDefinition;
import fr.pcsoft.wdjava.xml.QualifiedName;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.XmlUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The parse methods are private and reached only through load. Each instance keeps its own queue
 * of pending complex types, but the schema cache is a static field shared by every instance.
 */
public class WsdlParser {
    /**
     * Each string constant is produced at class initialization by running a literal through
     * prepare and then decode; decode interns the result it returns.
     */
    private static final String NS_WSDL = decode(prepare(""));
    private static final String NS_SOAP = decode(prepare(""));
    private static final String ATTR_REQUIRED = decode(prepare(""));
    public static final String ATTR_TYPE = decode(prepare(""));
    private static final String ELEM_COMPLEX_TYPE = decode(prepare(""));
    private static final String ELEM_IMPORT = decode(prepare(""));
    private static final String ELEM_BINDING = decode(prepare(""));
    public static final String ATTR_ELEMENT_FORM_DEFAULT = decode(prepare(""));
    private static final String ELEM_TYPES = decode(prepare(""));
    public static final String ATTR_MIN_OCCURS = decode(prepare(""));
    private static final String ELEM_MESSAGE = decode(prepare(""));
    private static final String ELEM_SCHEMA = decode(prepare(""));
    private static final String ELEM_ANNOTATION = decode(prepare(""));
    private static final String ELEM_ATTRIBUTE = decode(prepare(""));
    private static final String ATTR_LOCATION = decode(prepare(""));
    private static final String ELEM_INCLUDE = decode(prepare(""));
    public static final String ATTR_SOAP_ACTION = decode(prepare(""));
    public static final String ATTR_STYLE = decode(prepare(""));
    private static final String ELEM_CHOICE = decode(prepare(""));
    private static final String ELEM_INPUT = decode(prepare(""));
    private static final String ELEM_RESTRICTION = decode(prepare(""));
    private static final String ATTR_PARAMETER_ORDER = decode(prepare(""));
    private static final String ELEM_ADDRESS = decode(prepare(""));
    private static final String ELEM_OPERATION = decode(prepare(""));
    private static final String ELEM_PORT = decode(prepare(""));
    private static final String ELEM_ALL = decode(prepare(""));
    private static final String ELEM_SIMPLE_TYPE = decode(prepare(""));
    private static final String ELEM_HEADER_FAULT = decode(prepare(""));
    private static final String ELEM_EXTENSION = decode(prepare(""));
    private static final String ATTR_USE = decode(prepare(""));
    public static final String ATTR_MAX_OCCURS = decode(prepare(""));
    private static final String NS_SOAP12 = decode(prepare(""));
    private static final String ELEM_SEQUENCE = decode(prepare(""));
    private static final String ATTR_NAME = decode(prepare(""));
    private static final String ATTR_TARGET_NAMESPACE = decode(prepare(""));
    private static final String ELEM_ENVELOPE = decode(prepare(""));
    public static final String VALUE_UNBOUNDED = decode(prepare(""));
    private static final String ATTR_SCHEMA_LOCATION = decode(prepare(""));
    private static final String ELEM_REDEFINE = decode(prepare(""));
    private static final String ELEM_SIMPLE_CONTENT = decode(prepare(""));
    private static final String ELEM_HEADER = decode(prepare(""));
    private static final String ELEM_SERVICE = decode(prepare(""));
    public static final String ATTR_NAMESPACE = decode(prepare(""));
    private static final String ELEM_ELEMENT = decode(prepare(""));
    private static final String ELEM_OUTPUT = decode(prepare(""));
    private static final String ATTR_BASE = decode(prepare(""));
    private static final String ELEM_DEFINITIONS = decode(prepare(""));
    private static final String ELEM_PART = decode(prepare(""));
    private static final String ELEM_COMPLEX_CONTENT = decode(prepare(""));
    private static final String NS_SOAP11 = decode(prepare(""));
    private static final String ELEM_ROOT = decode(prepare(""));
    private static final String ELEM_DOCUMENTATION = decode(prepare(""));
    private static final String ELEM_PORT_TYPE = decode(prepare(""));
    private static final String ELEM_FAULT = decode(prepare(""));
    /**
     * Message and value strings addressed by index: 0 for a failed reflective instantiation, 1 and
     * 2 for duplicate input and output checks, 3 as the separator and 4 as the message key for XML
     * parse failures, 5 for a part with no type or a root that is not a definitions element, 6 for
     * a missing owning document, 7 as the value the required attribute is compared against, and 8
     * for the platform version check in load.
     */
    private static final String[] MESSAGES = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))
    };
    /**
     * Qualified names in the WSDL namespace constant; the parse methods compare each child's
     * qualified name against them with equals to choose a handler.
     */
    private static final QualifiedName QNAME_DEFINITIONS = new QualifiedName(NS_WSDL, ELEM_DEFINITIONS);
    private static final QualifiedName QNAME_TYPES = new QualifiedName(NS_WSDL, ELEM_TYPES);
    private static final QualifiedName QNAME_MESSAGE = new QualifiedName(NS_WSDL, ELEM_MESSAGE);
    private static final QualifiedName QNAME_PORT_TYPE = new QualifiedName(NS_WSDL, ELEM_PORT_TYPE);
    private static final QualifiedName QNAME_BINDING = new QualifiedName(NS_WSDL, ELEM_BINDING);
    private static final QualifiedName QNAME_SERVICE = new QualifiedName(NS_WSDL, ELEM_SERVICE);
    private static final QualifiedName QNAME_IMPORT = new QualifiedName(NS_WSDL, ELEM_IMPORT);
    private static final QualifiedName QNAME_PART = new QualifiedName(NS_WSDL, ELEM_PART);
    private static final QualifiedName QNAME_OPERATION = new QualifiedName(NS_WSDL, ELEM_OPERATION);
    private static final QualifiedName QNAME_INPUT = new QualifiedName(NS_WSDL, ELEM_INPUT);
    private static final QualifiedName QNAME_OUTPUT = new QualifiedName(NS_WSDL, ELEM_OUTPUT);
    private static final QualifiedName QNAME_FAULT = new QualifiedName(NS_WSDL, ELEM_FAULT);
    private static final QualifiedName QNAME_PORT = new QualifiedName(NS_WSDL, ELEM_PORT);
    /**
     * Three schema element names with different namespaces; isSchemaElement accepts a node
     * matching any one of them.
     */
    private static final QualifiedName QNAME_SCHEMA_CURRENT = new QualifiedName(decode(prepare("")),
            ELEM_SCHEMA);
    private static final QualifiedName QNAME_SCHEMA_PREVIOUS = new QualifiedName(decode(prepare("")),
            ELEM_SCHEMA);
    private static final QualifiedName QNAME_SCHEMA_LEGACY = new QualifiedName(decode(prepare("")),
            ELEM_SCHEMA);
    public static final QualifiedName QNAME_WSDL_ROOT = new QualifiedName(NS_WSDL, ELEM_ROOT);
    /**
     * SOAP 1.1 and SOAP 1.2 variants of the same local names, so bindings, operations and headers
     * of either SOAP version are recognised by the same branches.
     */
    private static final QualifiedName QNAME_SOAP11_BINDING = new QualifiedName(NS_SOAP11, ELEM_BINDING);
    private static final QualifiedName QNAME_SOAP12_BINDING = new QualifiedName(NS_SOAP12, ELEM_BINDING);
    private static final QualifiedName QNAME_SOAP11_OPERATION = new QualifiedName(NS_SOAP11, ELEM_OPERATION);
    private static final QualifiedName QNAME_SOAP12_OPERATION = new QualifiedName(NS_SOAP12, ELEM_OPERATION);
    private static final QualifiedName QNAME_SOAP11_HEADER = new QualifiedName(NS_SOAP11, ELEM_HEADER);
    private static final QualifiedName QNAME_SOAP12_HEADER = new QualifiedName(NS_SOAP12, ELEM_HEADER);
    private static final QualifiedName QNAME_SOAP11_HEADER_FAULT = new QualifiedName(NS_SOAP11, ELEM_HEADER_FAULT);
    private static final QualifiedName QNAME_SOAP12_HEADER_FAULT = new QualifiedName(NS_SOAP12, ELEM_HEADER_FAULT);
    public static final QualifiedName QNAME_SOAP_ENVELOPE = new QualifiedName(NS_SOAP, ELEM_ENVELOPE);
    public static final QualifiedName QNAME_SOAP_ROOT = new QualifiedName(NS_SOAP, ELEM_ROOT);
    // Schemas already loaded, keyed by location
    private static Map<String, Schema> documentCache = new HashMap<>();
    // Complex types resolved once the whole document has been read
    private LinkedList<PendingCallback> pendingCallbacks = null;

    /**
     * Only the name and type attributes are read; the children of the simple type are never
     * visited, so the created SimpleType carries just a reference to another type. The anonymous
     * flag is passed through to the schema, which is true when parseElement finds the type inline.
     */
    private final SimpleType parseSimpleType(Schema schema, Element element, boolean anonymous)
            throws WebServiceException {
        SimpleType simpleType = schema.createSimpleType(XmlUtils.getAttribute(ATTR_NAME, null, element), anonymous);
        simpleType.setType(XmlUtils.getQNameAttribute(element, ATTR_TYPE, element.getNamespaceURI(), null));
        return simpleType;
    }

    /**
     * The extension and restriction names are built from the element's own namespace, so they
     * match whichever schema namespace the enclosing document uses. Each recognised child fills
     * the matching derivation held by the complex type's content model; other children are
     * ignored, and if both appear, both are parsed.
     */
    private final ContentModel parseComplexContent(ComplexType complexType, Element element)
            throws WebServiceException {
        ContentModel content = complexType.getContent();
        QualifiedName extensionName = new QualifiedName(element.getNamespaceURI(), ELEM_EXTENSION);
        QualifiedName restrictionName = new QualifiedName(element.getNamespaceURI(), ELEM_RESTRICTION);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (childName.equals(extensionName)) {
                parseDerivation(complexType.getSchema(), content.getExtension(), child);
            } else if (childName.equals(restrictionName)) {
                parseDerivation(complexType.getSchema(), content.getRestriction(), child);
            }
        }
        return content;
    }

    /**
     * Creates the reference reflectively through type.newInstance, which needs an accessible
     * no-argument constructor; when that fails the error is logged and null is returned, so
     * callers can receive null. A referenced message that the document does not yet know is
     * created as an undefined placeholder in these definitions, for example when an operation
     * input names a message declared further down; parseMessage later finds it by name and marks
     * it defined.
     */
    private final <T extends MessageElement> T parseMessageReference(Definitions definitions, Element element,
            Class<T> type) throws WebServiceException {
        String name = XmlUtils.getAttribute(ATTR_NAME, null, element);
        T reference;
        try {
            reference = type.newInstance();
        } catch (Exception e) {
            DebugLog.logException(MESSAGES[0], e);
            return null;
        }
        reference.setName(name);
        // The qualified name is read from the attribute named by ELEM_MESSAGE; with no such
        // attribute the reference keeps no parent message.
        QualifiedName messageName = XmlUtils.getQNameAttribute(element, ELEM_MESSAGE, null, null);
        if (messageName != null) {
            Message message = definitions.getDocument().findMessage(messageName);
            if (message == null) {
                message = definitions.createMessageReference(messageName);
                message.setUndefined(true);
            }
            reference.setParent(message);
        }
        return reference;
    }

    /**
     * Built the same reflective way as parseMessageReference, returning null on failure. Only SOAP
     * 1.1 or 1.2 header children are examined; each header's message is added to the binding
     * message, with an undefined placeholder when the document does not know it yet.
     */
    private final <T extends SimpleElement> T parseBindingMessage(PortOperation operation, Element element,
            Class<T> type) throws WebServiceException {
        String name = XmlUtils.getAttribute(ATTR_NAME, null, element);
        T bindingMessage;
        try {
            bindingMessage = type.newInstance();
        } catch (Exception e) {
            DebugLog.logException(MESSAGES[0], e);
            return null;
        }
        bindingMessage.setName(name);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (!QNAME_SOAP11_HEADER.equals(childName) && !QNAME_SOAP12_HEADER.equals(childName)) {
                continue;
            }
            QualifiedName messageName = XmlUtils.getQNameAttribute(child, ELEM_MESSAGE, null, null);
            if (messageName != null) {
                // Placeholders go into the definitions that own the binding, reached through the
                // operation's binding rather than passed in.
                Definitions definitions = operation.getBinding().getOwner();
                Message message = definitions.getDocument().findMessage(messageName);
                if (message == null) {
                    message = definitions.createMessageReference(messageName);
                    message.setUndefined(true);
                }
                bindingMessage.addHeader(message);
            }
        }
        return bindingMessage;
    }

    /**
     * Maps each attribute's qualified name to its value read back through getQNameAttribute by
     * local name, passing the schema namespace and the attribute's own namespace. Under DOM an
     * Element always has an attribute map, so the null return is reached only by other node kinds;
     * an element with no attributes gives an empty map.
     */
    protected static final Map<QualifiedName, QualifiedName> readAttributes(Element element, Schema schema) {
        NamedNodeMap attributes = element.getAttributes();
        if (attributes != null) {
            int length = attributes.getLength();
            Map<QualifiedName, QualifiedName> attributeMap = new HashMap<>(length);
            for (int i = 0; i < length; i++) {
                Node attribute = attributes.item(i);
                attributeMap.put(XmlUtils.getQName(attribute), XmlUtils.getQNameAttribute(element,
                        attribute.getLocalName(), schema.getNamespace(), attribute.getNamespaceURI()));
            }
            return attributeMap;
        }
        return null;
    }

    /**
     * A fresh document builder is created for each call. An XmlException is rethrown as a
     * WebServiceException whose text is the localised message, then the separator, then the
     * parser's own message, keeping the parser's error code.
     */
    private static final Document parseXml(String location) throws WebServiceException {
        try {
            return XmlUtils.parse(XmlUtils.createDocumentBuilder(), location);
        } catch (XmlException e) {
            throw new WebServiceException(Messages.getMessage(MESSAGES[4], new String[0]) + MESSAGES[3]
                    + e.getMessage(), e.getErrorCode());
        }
    }

    /**
     * Nested sequence and choice children are flattened into the same group by recursion, so a
     * sequence holding a choice of a and b adds a and b as two plain entries with no record of the
     * choice. Elements found here are created as local declarations, with global false.
     */
    private final void parseParticles(Schema schema, ParticleGroup group, Element element)
            throws WebServiceException {
        QualifiedName elementName = new QualifiedName(element.getNamespaceURI(), ELEM_ELEMENT);
        QualifiedName sequenceName = new QualifiedName(element.getNamespaceURI(), ELEM_SEQUENCE);
        QualifiedName choiceName = new QualifiedName(element.getNamespaceURI(), ELEM_CHOICE);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (childName.equals(elementName)) {
                group.addElement(parseElement(schema, child, false));
            } else if (childName.equals(sequenceName) || childName.equals(choiceName)) {
                parseParticles(schema, group, child);
            }
        }
    }

    /**
     * Appends the full attribute map of the attribute element to the derivation's attribute list.
     */
    private final void parseAttribute(Schema schema, Derivation derivation, Element element)
            throws WebServiceException {
        derivation.getAttributes().add(readAttributes(element, schema));
    }

    /**
     * Creates the service first so that each port child can be attached to it as it is parsed.
     */
    private final void parseService(Definitions definitions, Element element) throws WebServiceException {
        Service service = definitions.createService(XmlUtils.getAttribute(ATTR_NAME, null, element));
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (QNAME_PORT.equals(childName)) {
                parsePort(service, child);
            }
        }
    }

    /**
     * Collects the input, output and faults of one binding operation, plus the SOAP action and
     * style from a SOAP 1.1 or 1.2 operation child, then links the result to the abstract
     * operation of the binding's port type. The lookup uses the name together with the input and
     * output; when that fails and an input or output name is empty, it retries with the unnamed
     * side left out. If nothing matches, an abstract operation is created in the port type and the
     * port type is marked undefined. A binding without a port type leaves the operation unlinked.
     */
    private final void parseBindingOperation(Binding binding, Element element) throws WebServiceException {
        String name = XmlUtils.getAttribute(ATTR_NAME, null, element);
        PortOperation operation = binding.createOperation(name);
        InputBinding input = null;
        OutputBinding output = null;
        LinkedList<Fault> faults = null;
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (QNAME_INPUT.equals(childName)) {
                // The assignment runs after the check either way, so unless the assertion stops
                // execution, a second input replaces the first; the same holds for output below.
                DebugLog.assertTrue(input == null, MESSAGES[1]);
                input = parseBindingMessage(operation, child, InputBinding.class);
            } else if (QNAME_OUTPUT.equals(childName)) {
                DebugLog.assertTrue(output == null, MESSAGES[2]);
                output = parseBindingMessage(operation, child, OutputBinding.class);
            } else if (QNAME_FAULT.equals(childName)) {
                if (faults == null) {
                    faults = new LinkedList<>();
                }
                // Binding faults are resolved against the definitions that own the binding, using
                // the same lookup and placeholder rule as port type faults.
                faults.add(parseMessageReference(binding.getOwner(), child, Fault.class));
            } else if (QNAME_SOAP11_OPERATION.equals(childName) || QNAME_SOAP12_OPERATION.equals(childName)) {
                operation.setSoapAction(XmlUtils.getAttribute(ATTR_SOAP_ACTION, null, child));
                operation.setStyle(XmlUtils.getAttribute(ATTR_STYLE, null, child));
            }
        }
        operation.setInput(input);
        operation.setOutput(output);
        // Faults are set only when at least one was found, so an operation with no fault children
        // keeps its existing fault setting.
        if (faults != null && faults.size() > 0) {
            operation.setFaults(faults);
        }
        PortType portType = binding.getPortType();
        if (portType != null) {
            Operation abstractOperation = portType.findOperation(name, input, output);
            if (abstractOperation == null) {
                // Unnamed input or output: look the operation up without them
                if (input != null && input.getName().equals("") && output != null
                        && output.getName().equals("")) {
                    abstractOperation = portType.findOperation(name, null, null);
                } else if (input != null && input.getName().equals("")) {
                    abstractOperation = portType.findOperation(name, null, output);
                } else if (output != null && output.getName().equals("")) {
                    abstractOperation = portType.findOperation(name, input, null);
                }
            }
            if (abstractOperation == null) {
                abstractOperation = portType.createOperation(name);
                // The synthesized abstract input and output copy only the names from the binding
                // side and refer to no message.
                Input abstractInput = input != null ? new Input(input.getName()) : null;
                abstractOperation.setInput(abstractInput);
                Output abstractOutput = output != null ? new Output(output.getName()) : null;
                abstractOperation.setOutput(abstractOutput);
                // The undefined flag goes on the port type, not on the new operation, to record
                // that it gained an operation that was never declared.
                portType.setUndefined(true);
            }
            operation.setOperation(abstractOperation);
        }
    }

    /**
     * The part's type comes from the type attribute when present, otherwise from the attribute
     * named by ELEM_ELEMENT. A part with neither aborts the whole parse with an exception instead
     * of producing an untyped part.
     */
    private final void parsePart(Message message, Element element) throws WebServiceException {
        Part part = message.createPart(XmlUtils.getAttribute(ATTR_NAME, null, element));
        QualifiedName type = XmlUtils.getQNameAttribute(element, ATTR_TYPE, null, null);
        if (type == null) {
            type = XmlUtils.getQNameAttribute(element, ELEM_ELEMENT, null, null);
            if (type == null) {
                throw new WebServiceException(Messages.getMessage(MESSAGES[5], new String[0]));
            }
        }
        part.setType(type);
    }

    /**
     * The style follows the order in which input and output appear. Input then output goes NONE to
     * ONE_WAY to REQUEST_RESPONSE; output then input goes NOTIFICATION to SOLICIT_RESPONSE; input
     * alone stays ONE_WAY, output alone stays NOTIFICATION, and no children leave NONE.
     */
    private final void parseOperation(PortType portType, Element element) throws WebServiceException {
        OperationStyle style = OperationStyle.NONE;
        Input input = null;
        Output output = null;
        LinkedList<Fault> faults = null;
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (QNAME_INPUT.equals(childName)) {
                DebugLog.assertTrue(input == null, MESSAGES[1]);
                input = parseMessageReference(portType.getOwner(), child, Input.class);
                if (style == OperationStyle.NOTIFICATION) {
                    style = OperationStyle.SOLICIT_RESPONSE;
                } else {
                    style = OperationStyle.ONE_WAY;
                }
            } else if (QNAME_OUTPUT.equals(childName)) {
                DebugLog.assertTrue(output == null, MESSAGES[2]);
                output = parseMessageReference(portType.getOwner(), child, Output.class);
                if (style == OperationStyle.ONE_WAY) {
                    style = OperationStyle.REQUEST_RESPONSE;
                } else {
                    style = OperationStyle.NOTIFICATION;
                }
            } else if (QNAME_FAULT.equals(childName)) {
                if (faults == null) {
                    faults = new LinkedList<>();
                }
                faults.add(parseMessageReference(portType.getOwner(), child, Fault.class));
            }
        }
        // The name is read only after the children, because the lookup for an existing operation
        // needs the parsed input and output. A match, such as one created earlier from a binding,
        // is reused and marked defined; an unnamed operation gets the empty name and is always
        // created new.
        String name = XmlUtils.getAttribute(ATTR_NAME, null, element);
        Operation operation;
        if (name != null) {
            operation = portType.findOperation(name, input, output);
            if (operation != null) {
                operation.setUndefined(false);
            } else {
                operation = portType.createOperation(name);
            }
        } else {
            name = "";
            operation = portType.createOperation(name);
        }
        // These setters overwrite whatever a reused placeholder held, including the input and
        // output synthesized by parseBindingOperation.
        operation.setStyle(style);
        operation.setParameterOrder(XmlUtils.getAttribute(ATTR_PARAMETER_ORDER, null, element));
        operation.setInput(input);
        operation.setOutput(output);
        if (faults != null && faults.size() > 0) {
            operation.setFaults(faults);
        }
    }

    /**
     * The port's binding is looked up by qualified name in the whole document, with an undefined
     * placeholder created in the service's owning definitions when it is missing.
     */
    private final void parsePort(Service service, Element element) throws WebServiceException {
        Port port = service.createPort(XmlUtils.getAttribute(ATTR_NAME, null, element));
        QualifiedName bindingName = XmlUtils.getQNameAttribute(element, ELEM_BINDING, null, null);
        if (bindingName != null) {
            Binding binding = service.getDocument().findBinding(bindingName);
            if (binding == null) {
                binding = service.getOwner().createBindingReference(bindingName);
                binding.setUndefined(true);
            }
            port.setBinding(binding);
        }
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            // Address children are matched by local name only, so an address in any namespace is
            // accepted; with several, the last one sets the location.
            if (child.getLocalName().equals(ELEM_ADDRESS)) {
                port.setLocation(XmlUtils.getAttribute(ATTR_LOCATION, null, child));
            }
        }
    }

    /**
     * Creates a schema for the target namespace in the given resolver chain and caches it under
     * the location before visiting any child. That order stops cycles: if a.xsd includes b.xsd and
     * b.xsd includes a.xsd, the second include finds a.xsd already cached and is skipped. Inline
     * schemas parsed from the types section all use the WSDL document's location as their key, so
     * each one replaces the previous cache entry.
     */
    private final void parseSchema(ResolverChain schemas, Element element, String location)
            throws WebServiceException {
        Schema schema = schemas.createResolver(XmlUtils.getAttribute(ATTR_TARGET_NAMESPACE, null, element));
        schema.setElementFormDefault(XmlUtils.getAttribute(ATTR_ELEMENT_FORM_DEFAULT, null, element));
        documentCache.put(location, schema);
        QualifiedName importName = new QualifiedName(element.getNamespaceURI(), ELEM_IMPORT);
        QualifiedName includeName = new QualifiedName(element.getNamespaceURI(), ELEM_INCLUDE);
        QualifiedName redefineName = new QualifiedName(element.getNamespaceURI(), ELEM_REDEFINE);
        QualifiedName complexTypeName = new QualifiedName(element.getNamespaceURI(), ELEM_COMPLEX_TYPE);
        QualifiedName simpleTypeName = new QualifiedName(element.getNamespaceURI(), ELEM_SIMPLE_TYPE);
        QualifiedName elementName = new QualifiedName(element.getNamespaceURI(), ELEM_ELEMENT);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (childName.equals(importName) || childName.equals(includeName) || childName.equals(redefineName)) {
                String schemaLocation = XmlUtils.getAttribute(ATTR_SCHEMA_LOCATION, null, child);
                if (schemaLocation != null) {
                    // A bare file name is resolved against the document's directory
                    if (schemaLocation.indexOf('/') == -1 && schemaLocation.indexOf('\\') == -1) {
                        schemaLocation = FileUtils.getPathPart(schemas.getDocument().getLocation(), 3)
                                + schemaLocation;
                    }
                    // The cache is checked with the resolved path, which is also the key stored by
                    // the recursive call. Each imported, included or redefined schema goes into
                    // the resolver chain of new child definitions of the document, not into the
                    // current schema. A document whose root is not a schema element is parsed and
                    // then ignored, and it is not cached.
                    Object cached = documentCache.get(schemaLocation);
                    if (cached == null) {
                        Document document = parseXml(schemaLocation);
                        if (isSchemaElement(document.getDocumentElement())) {
                            parseSchema(schemas.getDocument().createChild().getResolverChain(),
                                    document.getDocumentElement(), schemaLocation);
                        }
                    }
                }
            } else if (childName.equals(complexTypeName)) {
                // Top-level complex and simple types are named, so anonymous is false; top-level
                // elements below are created as global declarations.
                parseComplexType(schema, child, false);
            } else if (childName.equals(simpleTypeName)) {
                parseSimpleType(schema, child, false);
            } else if (childName.equals(elementName)) {
                parseElement(schema, child, true);
            }
        }
    }

    /**
     * Used both for the main document and for each imported WSDL document, so every such document
     * becomes its own child Definitions of the same WsdlDocument. Lookups go through that shared
     * document, which lets a reference in one file resolve to a declaration in another.
     */
    private final void parseDefinitions(WsdlDocument document, Element element) throws WebServiceException {
        // A root that does not match the definitions name aborts the parse with the same message
        // used for an untyped part.
        if (!QNAME_DEFINITIONS.equals(XmlUtils.getQName(element))) {
            throw new WebServiceException(Messages.getMessage(MESSAGES[5], new String[0]));
        }
        Definitions definitions = document.createChild();
        definitions.setTargetNamespace(XmlUtils.getAttribute(ATTR_TARGET_NAMESPACE, null, element));
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (QNAME_TYPES.equals(childName)) {
                parseTypes(definitions, child);
            } else if (QNAME_MESSAGE.equals(childName)) {
                parseMessage(definitions, child);
            } else if (QNAME_PORT_TYPE.equals(childName)) {
                parsePortType(definitions, child);
            } else if (QNAME_BINDING.equals(childName)) {
                parseBinding(definitions, child);
            } else if (QNAME_SERVICE.equals(childName)) {
                parseService(definitions, child);
            } else if (QNAME_IMPORT.equals(childName)) {
                parseImport(definitions, child);
            }
        }
    }

    /**
     * The schema names differ only by namespace, so this test accepts a schema element in any of
     * the three namespaces.
     */
    private final boolean isSchemaElement(Node node) {
        QualifiedName name = XmlUtils.getQName(node);
        return name.equals(QNAME_SCHEMA_CURRENT) || name.equals(QNAME_SCHEMA_PREVIOUS)
                || name.equals(QNAME_SCHEMA_LEGACY);
    }

    /**
     * Builds the complex type from its complex content and its particle groups, then queues it for
     * the deferred callback run in load. Because nested types are parsed before the enclosing one
     * is queued, an outer type A holding an element with an anonymous type B queues B before A,
     * and load runs them in that order. The all group is handled only at this level; inside nested
     * particles only sequence and choice are followed.
     */
    private final ComplexType parseComplexType(Schema schema, Element element, boolean anonymous)
            throws WebServiceException {
        ComplexType complexType = schema.createComplexType(XmlUtils.getAttribute(ATTR_NAME, null, element),
                anonymous);
        QualifiedName complexContentName = new QualifiedName(element.getNamespaceURI(), ELEM_COMPLEX_CONTENT);
        QualifiedName sequenceName = new QualifiedName(element.getNamespaceURI(), ELEM_SEQUENCE);
        QualifiedName choiceName = new QualifiedName(element.getNamespaceURI(), ELEM_CHOICE);
        QualifiedName allName = new QualifiedName(element.getNamespaceURI(), ELEM_ALL);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (childName.equals(complexContentName)) {
                parseComplexContent(complexType, child);
            } else if (childName.equals(sequenceName) || childName.equals(choiceName) || childName.equals(allName)) {
                parseParticles(schema, complexType, child);
            }
        }
        // The queue is created on first use, so a document with no complex types leaves
        // pendingCallbacks null and load skips its run.
        if (pendingCallbacks == null) {
            pendingCallbacks = new LinkedList<>();
        }
        pendingCallbacks.add(complexType);
        return complexType;
    }

    /**
     * Reads the base type and then collects attribute and sequence children; a choice or all
     * placed directly inside the derivation is not visited.
     */
    private final void parseDerivation(Schema schema, Derivation derivation, Element element)
            throws WebServiceException {
        derivation.setBase(XmlUtils.getQNameAttribute(element, ATTR_BASE, null, null));
        QualifiedName attributeName = new QualifiedName(element.getNamespaceURI(), ELEM_ATTRIBUTE);
        QualifiedName sequenceName = new QualifiedName(element.getNamespaceURI(), ELEM_SEQUENCE);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (childName.equals(attributeName)) {
                parseAttribute(schema, derivation, child);
            } else if (childName.equals(sequenceName)) {
                parseParticles(schema, derivation, child);
            }
        }
    }

    /**
     * An existing port type found in the document by this name is reused and marked defined,
     * instead of creating a duplicate; a port type without a name always gets a new entry under
     * the empty name. Operations are parsed only after the port type exists, because
     * parseOperation adds to it.
     */
    private final void parsePortType(Definitions definitions, Element element) throws WebServiceException {
        String name = XmlUtils.getAttribute(ATTR_NAME, null, element);
        PortType portType;
        if (name != null) {
            portType = definitions.getDocument().findPortType(name);
            if (portType != null) {
                portType.setUndefined(false);
            } else {
                portType = definitions.createPortType(name);
            }
        } else {
            name = "";
            portType = definitions.createPortType(name);
        }
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (QNAME_OPERATION.equals(childName)) {
                parseOperation(portType, child);
            }
        }
    }

    /**
     * Creates the declaration and fills its type, required flag, occurrence bounds, an inline type
     * when needed, and its raw attribute map. The required flag is set only for a value equal,
     * ignoring case, to MESSAGES[7]; an absent attribute gives false.
     */
    private final ElementDeclaration parseElement(Schema schema, Element element, boolean global)
            throws WebServiceException {
        ElementDeclaration declaration = schema.createElement(XmlUtils.getAttribute(ATTR_NAME, null, element),
                global);
        declaration.setType(XmlUtils.getQNameAttribute(element, ATTR_TYPE, element.getNamespaceURI(), null));
        String required = XmlUtils.getAttribute(ATTR_REQUIRED, null, element);
        declaration.setRequired(required != null && required.equalsIgnoreCase(MESSAGES[7]));
        String minOccursValue = XmlUtils.getAttribute(ATTR_MIN_OCCURS, null, element);
        int minOccurs;
        if (minOccursValue != null) {
            // Occurrence bounds default to 1 when the attribute is absent, and the unbounded value
            // becomes -1. Examples: maxOccurs absent gives 1, "3" gives 3, unbounded gives -1.
            // minOccurs is given the same treatment.
            minOccurs = minOccursValue.equals(VALUE_UNBOUNDED) ? -1 : NumberUtils.toInt(minOccursValue);
        } else {
            minOccurs = 1;
        }
        declaration.setMinOccurs(minOccurs);
        String maxOccursValue = XmlUtils.getAttribute(ATTR_MAX_OCCURS, null, element);
        int maxOccurs;
        if (maxOccursValue != null) {
            maxOccurs = maxOccursValue.equals(VALUE_UNBOUNDED) ? -1 : NumberUtils.toInt(maxOccursValue);
        } else {
            maxOccurs = 1;
        }
        declaration.setMaxOccurs(maxOccurs);
        if (declaration.getType() == null) {
            // No type attribute: use the first inline type definition
            QualifiedName complexTypeName = new QualifiedName(element.getNamespaceURI(), ELEM_COMPLEX_TYPE);
            QualifiedName simpleTypeName = new QualifiedName(element.getNamespaceURI(), ELEM_SIMPLE_TYPE);
            // Only the first complex or simple type child is used; the loop breaks as soon as one
            // is parsed, and its inline type is created as anonymous.
            for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                    child = XmlUtils.getNextSibling(child, Element.class)) {
                QualifiedName childName = XmlUtils.getQName(child);
                TypeDefinition typeDefinition;
                if (childName.equals(complexTypeName)) {
                    typeDefinition = parseComplexType(schema, child, true);
                } else if (childName.equals(simpleTypeName)) {
                    typeDefinition = parseSimpleType(schema, child, true);
                } else {
                    typeDefinition = null;
                }
                if (typeDefinition != null) {
                    declaration.setTypeDefinition(typeDefinition);
                    break;
                }
            }
        }
        // Every attribute of the element is stored, including the ones already read above.
        declaration.setAttributes(readAttributes(element, schema));
        return declaration;
    }

    /**
     * Every schema child of the types section goes into the resolver chain of these definitions
     * and is cached under the WSDL document's location; other children are skipped.
     */
    private final void parseTypes(Definitions definitions, Element element) throws WebServiceException {
        ResolverChain schemas = definitions.getResolverChain();
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            if (isSchemaElement(child)) {
                parseSchema(schemas, child, definitions.getDocument().getLocation());
            }
        }
    }

    /**
     * The lookup here is by plain name, so a placeholder created earlier for a reference is
     * completed and marked defined instead of being duplicated. Parts are added to the message in
     * document order.
     */
    private final void parseMessage(Definitions definitions, Element element) throws WebServiceException {
        String name = XmlUtils.getAttribute(ATTR_NAME, null, element);
        Message message;
        if (name != null) {
            message = definitions.getDocument().findMessageByName(name);
            if (message != null) {
                message.setUndefined(false);
            } else {
                message = definitions.createMessage(name);
            }
        } else {
            name = "";
            message = definitions.createMessage(name);
        }
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (QNAME_PART.equals(childName)) {
                parsePart(message, child);
            }
        }
    }

    /**
     * The binding reuses an existing entry of the same name or creates one, then links its port
     * type by qualified name, with an undefined placeholder when the port type is not yet known.
     * Operations and the SOAP binding child are handled in document order, so the SOAP version and
     * style are set when that child is reached.
     */
    private final void parseBinding(Definitions definitions, Element element) throws WebServiceException {
        String name = XmlUtils.getAttribute(ATTR_NAME, null, element);
        Binding binding;
        if (name != null) {
            binding = definitions.getDocument().findBinding(name);
            if (binding != null) {
                binding.setUndefined(false);
            } else {
                binding = definitions.createBinding(name);
            }
        } else {
            name = "";
            binding = definitions.createBinding(name);
        }
        QualifiedName portTypeName = XmlUtils.getQNameAttribute(element, ATTR_TYPE, null, null);
        if (portTypeName != null) {
            PortType portType = definitions.getDocument().findPortType(portTypeName);
            if (portType == null) {
                portType = definitions.createPortTypeReference(portTypeName);
                portType.setUndefined(true);
            }
            binding.setPortType(portType);
        }
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null;
                child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQName(child);
            if (QNAME_OPERATION.equals(childName)) {
                parseBindingOperation(binding, child);
            } else if (QNAME_SOAP12_BINDING.equals(childName) || QNAME_SOAP11_BINDING.equals(childName)) {
                SoapVersion version;
                // The version is chosen by comparing the namespace with the SOAP 1.2 constant
                // ignoring case; every other match, meaning the SOAP 1.1 binding, gives
                // VERSION_11.
                if (childName.getNamespaceURI().equalsIgnoreCase(NS_SOAP12)) {
                    version = SoapVersion.VERSION_12;
                } else {
                    version = SoapVersion.VERSION_11;
                }
                binding.setSoapVersion(version);
                binding.setStyle(XmlUtils.getAttribute(ATTR_STYLE, null, child));
            }
        }
    }

    /**
     * An absent or empty location does nothing. Unlike schema imports, the location is used as
     * given and is not resolved against the document's directory, and imported WSDL documents are
     * not cached.
     */
    private final void parseImport(Definitions definitions, Element element) throws WebServiceException {
        String location = XmlUtils.getAttribute(ATTR_LOCATION, null, element);
        if (location != null) {
            if (location.equals("")) {
                return;
            }
            WsdlDocument document = definitions.getDocument();
            DebugLog.assertTrue(document != null, MESSAGES[6]);
            if (document != null) {
                Element root = parseXml(location).getDocumentElement();
                // An imported definitions document is merged into the same WsdlDocument by
                // recursion, so its own imports are followed in turn.
                if (QNAME_DEFINITIONS.equals(XmlUtils.getQName(root))) {
                    parseDefinitions(document, root);
                    return;
                }
                // A schema imported at WSDL level gets new child definitions of its own and is
                // cached under its location.
                if (isSchemaElement(root)) {
                    parseSchema(document.createChild().getResolverChain(), root, location);
                }
            }
        }
    }

    /**
     * Transforms the array in place: each character is XORed with one of five keys, chosen by its
     * index modulo 5, so positions 0, 5, 10 and so on share a key. The result is interned before
     * it is returned.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * A one-character literal has its single character XORed with 0x63 before decode runs; longer
     * literals are passed on as plain character arrays.
     */
    private static char[] prepare(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x63;
        }
        return chars;
    }

    /**
     * The platform check runs before any parsing. The static schema cache is then cleared, so
     * schemas from an earlier load, including one made by another instance, are never reused. The
     * root definitions are parsed with the given location as the document location, which later
     * resolves bare schema file names. Queued complex types run in the order they were queued, and
     * the queue is emptied afterwards so the next load starts with an empty queue.
     */
    public final WsdlDocument load(String location) throws WebServiceException {
        if (PlatformUtils.getPlatform() == Platform.ANDROID && !PlatformUtils.isAtLeast(AndroidVersion.FROYO)) {
            WDErreurManager.signalError(Messages.getMessage(MESSAGES[8], new String[0]));
        }
        WsdlDocument document = new WsdlDocument();
        documentCache.clear();
        document.setLocation(location);
        parseDefinitions(document, parseXml(location).getDocumentElement());
        if (pendingCallbacks != null) {
            for (PendingCallback callback : pendingCallbacks) {
                callback.execute();
            }
            pendingCallbacks.clear();
        }
        return document;
    }
}
