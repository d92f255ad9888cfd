/*
 * An Eclipse view that lays out two push buttons in a row; pressing either prints a marker to
 * standard output and opens a UrlasserDialog on the view's shell, then prints the
 * UrlasserDialogInfo it returns. The first test passes only an empty list to anzeigen, the second
 * an empty list plus four fixed strings.
 */
package de.zalmeno.dif.basislib.views;

import de.zalmeno.dif.basislib.urlasserdialog.UrlasserDialog;

import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * <pre>
 * Testansicht fuer den Urlasserdialog. 
 * 
 * </pre> 
 *
 *
 */
public class ViewTsfUrlasserdialogTest extends ViewPart
{
	/**
	 * Equals the fully qualified class name.
	 */
	public static final String VIEW_ID = "de.zalmeno.dif.basislib.views.ViewTsfUrlasserdialogTest"; // $NON-NLS-1$	


	@Override
	public void createPartControl(Composite parent)
	{
		// RowLayout places the buttons side by side in creation order.
		parent.setLayout(new RowLayout());
		
		Button bTest1 = new Button(parent, SWT.PUSH);
		bTest1.setText("ULD Test 1"); //$NON-NLS-1$
		bTest1.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e)
			{	// TEST 1
				System.out.println("-> TEST 1"); //$NON-NLS-1$
				TestUrlasser1();
			}
			
			});
		
		Button bTest2 = new Button(parent, SWT.PUSH);
		bTest2.setText("ULD Test 2"); //$NON-NLS-1$
		bTest2.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e)
			{	// TEST 2
				System.out.println("-> TEST 2"); //$NON-NLS-1$
				TestUrlasser2();
			}
			
			});
	}
	
	
	public void TestUrlasser1()
	{
		UrlasserDialog uld = new UrlasserDialog(getViewSite().getShell());
		// String concatenation below prints "null" if anzeigen returns null.
		UrlasserDialog.UrlasserDialogInfo urlasserDialogInfo = uld.anzeigen(new LinkedList<>()); // Leere Liste
		
		System.out.println("->1 "+urlasserDialogInfo); // $NON-NLS-1$
		
	}
	
	
	public void TestUrlasser2()
	{
		UrlasserDialog uld = new UrlasserDialog(getViewSite().getShell());
		// Uses the anzeigen overload taking four extra strings after the list.
		UrlasserDialog.UrlasserDialogInfo urlasserDialogInfo = uld.anzeigen(new LinkedList<>(),"Tester","geheim","TopSecret","DuDa!");
		
		System.out.println("->2 "+urlasserDialogInfo); // $NON-NLS-1$
	}
	

	@Override
	public void setFocus()
	{
		
	}

}
