package com.zalronix.jnb.entity;

import java.io.Serializable;

/**
 * Document record whose id, title, body and url are all held as strings.
 */
public class PolicyInfo  implements Serializable {

    public String doc_content;
    public String doc_id;
    public String doc_title;
    public String doc_url;
}
