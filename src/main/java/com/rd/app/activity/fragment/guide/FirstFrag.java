/*
 * Declares no members; its behaviour comes entirely from BasicFragment typed with Frag_first.
 */
package com.rd.app.activity.fragment.guide;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_first;

public class FirstFrag extends BasicFragment<Frag_first> {
}
