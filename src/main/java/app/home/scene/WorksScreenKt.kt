/*
 * Shows the user's generated works as a two-column card grid with a tab filter, plus an edit mode
 * for picking works and deleting them. WorksContent owns the shared state: the current tab, the
 * edit flag, the picked works and whether the delete dialog is shown. WorkFilterBar reports tab
 * taps into the current tab, and each change reloads viewModel.myWorks through loadWorks. WorkList
 * renders myWorks as WorkCards, keeps its own picked list and reports copies of it upward, and
 * WorksContent mirrors them into workList, which controls the delete bar. The header toggles edit
 * mode, and each toggle clears the picks.
 */
package app.home.scene

import androidx.compose.foundation.Image
import app.callback.Callback
import state.MutableSceneList
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.WorkDetail
import app.ui.callbacks.ActionDispatcher
import androidx.compose.runtime.currentComposer
import session.UserSession
import util.formatDate
import widget.GradientButton

/**
 * Header row with the title on the left and an edit toggle on the right; the whole right-hand Row
 * is the tap target, so onEdit fires whether the icon or the text is tapped. showDone picks the
 * label: 完成 while editing, otherwise the edit icon plus 编辑.
 */
@Composable
fun WorksHeader(showDone: kotlin.Boolean, onEdit: () -> Unit){
    Box(modifier = androidx.compose.ui.Modifier.fillMaxWidth()
        .height(50.dp)
        .padding(horizontal = 15.dp)) {
        Text(
            text = "我的作品",
            modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterStart),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(2131296259))
        )
        Row(modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterEnd)
            .clickable { onEdit() },
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            if(showDone){
                Text(
                    text = "完成",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color.White
                )
            }else {
                Image(
                    painter = painterResource(R.drawable.ic_work_edit),
                    contentDescription = "",
                    modifier = androidx.compose.ui.Modifier
                )
                Spacer(androidx.compose.ui.Modifier.width(2.dp))
                Text(
                    text = "编辑",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color.White
                )
            }
        }
    }
}
@Composable
fun WorkFilterBar(model: MainViewModel, onEdit: (String) -> Unit){
    // Starts at 全部, the same value WorksContent uses for currentTab, so the highlighted tab and
    // the loaded tab agree before any tap.
    val selectedText = remember{ mutableStateOf("全部") }
    val tabList = model.tabList
    // Keyed on Unit, so initData runs once each time this bar enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        model.initData()
    }
    // Re-applies the current selection whenever the tab list changes
    LaunchedEffect(tabList){
        // On the first run this sends 全部 to the parent; currentTab already holds 全部, so the state
        // write changes nothing and no second load starts.
        onEdit.invoke(selectedText.value)
    }
    // A single fixed row makes the horizontal grid a sideways scrolling strip of tab labels spaced
    // 20dp apart.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(1),
        modifier = androidx.compose.ui.Modifier.height(40.dp)
            .padding(start = 15.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(20.dp)
    ) {
        items(tabList) { tab ->
            Text(
                text = tab,
                color = if (tab == selectedText.value) Color.White else Color.Gray,
                modifier = androidx.compose.ui.Modifier.clickable {
                    // The local highlight updates first, then the parent gets the tab name; in
                    // WorksContent that sets currentTab and restarts the load effect.
                    selectedText.value = tab
                    onEdit.invoke(tab)
                }
            )
        }
    }
}
@Composable
fun WorksContent(
    paddingValues: PaddingValues,
    viewModel: MainViewModel,
    context: Any?,
    onEdit: (kotlin.Boolean) -> Unit){
    // The user id is read on every recomposition, but the load below restarts only when the tab
    // value changes.
    val user = UserSession.userId()
    val workList = remember { mutableStateListOf<WorkDetail>() }
    val showDone = remember { mutableStateOf(false) }
    val currentTab = remember { mutableStateOf("全部") }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val androidContext = LocalContext.current

    // Keyed on the tab string, so this runs once on entry and again only when a different tab is
    // chosen; tapping the current tab again writes an equal value and does not reload.
    LaunchedEffect(currentTab.value) {
        viewModel.loadWorks(androidContext, user, currentTab.value)
    }
    // Drops picks no longer shown, also when the list is empty and WorkList is gone.
    LaunchedEffect(viewModel.myWorks.toList()) {
        workList.retainAll(viewModel.myWorks.toSet())
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    Box(
        modifier = androidx.compose.ui.Modifier.fillMaxSize()
            .background(Color.Black)
    ) {
        // Box draws children in order, so this full-width picture stays behind the header, filters
        // and list.
        Image(
            painter = painterResource(2131230936),
            contentDescription = "",
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding()),
        ) {
            // Toggling clears the parent's picks at once, so the delete bar disappears; WorkList
            // clears its own list only when edit mode is turned off.
            WorksHeader(showDone.value) {
                showDone.value = !showDone.value
                workList.clear()
                // The caller receives the new mode after the local state has changed.
                onEdit(showDone.value)
            }
            WorkFilterBar(viewModel) {
                currentTab.value = it
            }
            Row(
                modifier = androidx.compose.ui.Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .background(Color(0xFF1B1B1B), RoundedCornerShape(6.dp))
                    .padding(horizontal = 10.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131231553),
                    contentDescription = ""
                )
                Text(
                    text = "生成的作品将为你保存30天，请及时下载",
                    color = Color(0xFFFAAD14),
                    fontSize =  12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(androidx.compose.ui.Modifier.height(10.dp))
            // The grid sits in a single LazyColumn item, so the header and banner stay fixed and
            // only this region scrolls.
            LazyColumn(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
                item {
                    // When myWorks is empty, WorkList leaves composition and its remembered picks
                    // are dropped with it.
                    if (viewModel.myWorks.isEmpty()) {
                        EmptyWorks { }
                    } else {
                        // Each callback delivers the full current selection, so clear plus addAll
                        // replaces workList rather than merging into it.
                        WorkList(viewModel.myWorks, showDone.value) { selected ->
                            workList.clear()
                            workList.addAll(selected)
                        }
                    }
                }
            }
        }
        // The delete bar exists only while at least one work is picked, and it is laid over the
        // bottom of the list.
        if (workList.isNotEmpty()) {
            Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .height(110.dp)
                    .background(Color(0xFF1E1E1E))
                    .align(androidx.compose.ui.Alignment.BottomCenter),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                GradientButton(
                    modifier = androidx.compose.ui.Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    text = "删除",
                    brush = Brush.horizontalGradient(listOf(
                        Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF)
                    )),
                    textColor = Color.Black,
                    onClick = { showDeleteDialog.value = true }
                )
            }
        }
        Spacer(androidx.compose.ui.Modifier.height(100.dp))
    }
    if(showDeleteDialog.value){
        // The compiled delete confirmation: 取消 or a tap outside hides it; 删除 is ActionDispatcher kind 13 (hides
        // it, deletes the selected works, reloads the shown tab, clears the selection).
        o4.a_2.j({ showDeleteDialog.value = false }, ActionDispatcher(workList, viewModel, showDeleteDialog, currentTab, 13), currentComposer, 0)
    }
}
/**
 * Empty-state column with an icon, a hint and a create button; the button's only action is to call
 * onCreate.
 */
@Composable
fun EmptyWorks(onCreate: () -> Unit){
    Column(modifier = androidx.compose.ui.Modifier
        .padding(top = 50.dp)
        .fillMaxWidth(),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.icon_work),
            contentDescription = "",
            modifier = androidx.compose.ui.Modifier
        )
        Text(
            text = "您还没有作品~",
            color = Color(0xFF999999),
            fontSize = 14.sp
        )
        Spacer(androidx.compose.ui.Modifier.height(20.dp))
        GradientButton(
            text = "马上去创作",
            modifier = androidx.compose.ui.Modifier
                .width(250.dp)
                .height(45.dp),
            brush = Brush.linearGradient(listOf(
                Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF)
            )),
            textColor = Color.Black,
            startIcon = painterResource(R.drawable.ic_theme_ai)
        ) {
            onCreate()
        }
    }
}
/**
 * Grid of work cards with a selection that lives here and survives recomposition; every change
 * goes to onEdit as a copy made with toList, so the parent never holds a reference to
 * selectedList.
 */
@Composable
fun WorkList(
    work: List<WorkDetail>,
    showDone: kotlin.Boolean,
    onEdit: (List<WorkDetail>) -> Unit){
    val context = LocalContext.current
    val selectedList = remember { mutableStateListOf<WorkDetail>() }
    // Runs when showDone changes; leaving edit mode empties the picks without calling onEdit,
    // because the header has already cleared the parent's list.
    LaunchedEffect(showDone) {
        if(!showDone){
            selectedList.clear()
        }
    }
    // Keeps only picks that are still in the shown list.
    LaunchedEffect(work.toList()) {
        // retainAll returns true only if something was removed, so onEdit fires only when picks
        // were dropped. Example: picks [A, B] and work changing to [A, C] leaves [A] and reports
        // [A]; work changing to [A, B, C] removes nothing and reports nothing.
        if (selectedList.retainAll(work.toSet())) {
            onEdit.invoke(selectedList.toList())
        }
    }
    // A lazy grid inside a vertically scrolling LazyColumn needs a finite maximum height, or
    // Compose throws at measure time; heightIn supplies that bound.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .heightIn(max = 10000.dp)
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(15.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(15.dp)
    ){
        // The toggle adds or removes the item by equality and then reports a copy. Example: with
        // [A] picked, toggling B gives [A, B], and toggling A after that gives [B].
        items(work) { item ->
            val toggle = {
                if(selectedList.contains(item)){
                    selectedList.remove(item)
                }else {
                    selectedList.add(item)
                }
                onEdit.invoke(selectedList.toList())
            }
            // isChecked is worked out from selectedList on each recomposition, so the checkbox
            // follows the shared list with no per-card state.
            WorkCard(
                item.taskName,
                item,
                showDone,
                selectedList.contains(item),
                onClick = {
                    @Suppress("UNCHECKED_CAST")
                    WorkCardClick(showDone, selectedList as MutableSceneList, item, Callback { onEdit.invoke(selectedList.toList()) }, context).invoke()
                },
                on_switch = toggle
            )
        }
    }
}
/**
 * One 228dp rounded card whose body depends on detail.status, with a caption overlay at the bottom
 * and, in edit mode, a checkbox in the top-right corner.
 */
@Composable
fun WorkCard(
    title: String,
    detail: WorkDetail,
    showDone: kotlin.Boolean,
    isChecked: kotlin.Boolean,
    onClick: () -> Unit,
    on_switch: () -> Unit){
    val context = LocalContext.current
    val switchOn = remember { mutableStateOf(Size.Zero) }
    Box(modifier = androidx.compose.ui.Modifier.fillMaxWidth()
        .height(228.dp)
        .clip(RoundedCornerShape(10.dp))
        .clickable { onClick.invoke() }) {
        // Only "working" and "finished" have their own bodies; any other status, including an
        // unexpected value, shows the failure icon.
        when(detail.status) {
            "working" -> {
                Column(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize()
                        .background(Color(0xFF2B2B2B)),
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_theme_video),
                        contentDescription = "",
                        modifier = androidx.compose.ui.Modifier
                    )
                    Spacer(androidx.compose.ui.Modifier.height(10.dp))
                    Text(
                        text = "会员专属通道生成中",
                        color = Color(0xFF999999),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            "finished" ->{
                // Falls back to the cover when there is no image url
                var imageUrl = detail.imageUrl
                if (imageUrl.isBlank()) {
                    imageUrl = detail.coverUrl
                }
                // The URL serves as both the disk and the memory cache key, and the decode size is
                // 600 pixels wide with no height limit, so the image is scaled by width only and
                // then cropped to fill the card.
                AsyncImage(ImageRequest.Builder(context)
                    .data(imageUrl)
                    .diskCacheKey(imageUrl)
                    .memoryCacheKey(imageUrl)
                    .size(600, Int.MAX_VALUE)
                    .build(),
                    contentDescription = "",
                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            else-> {
                Column(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize()
                        .background(Color(0xFF2B2B2B)),
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_theme_fail),
                        contentDescription = "",
                        modifier = androidx.compose.ui.Modifier
                    )
                }
            }
        }
        // The vertical gradient goes from fully transparent to mostly opaque near-black and is
        // aligned to the bottom, so the white caption text sits on the darker end.
        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(Color(0x00FFFFFF), Color(0xBF050505)),
                    )
                )
                .padding(5.dp)
                .onSizeChanged { switchOn.value = it.toSize() }
                .align(androidx.compose.ui.Alignment.BottomCenter)
        ) {
            Row(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
            ) {
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .background(Color(0x99120F0F), RoundedCornerShape(5.dp))
                        .padding(horizontal = 5.dp)
                ) {
                    Text(
                        text = title,
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // The creation time is formatted with the pattern year/month/day then 24-hour
            // hour:minute, cut to one line with an ellipsis.
            Text(
                text = "创建时间：${detail.createdAt.formatDate("yyyy/MM/dd HH:mm")}",
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The checkbox has its own clickable, which takes the tap, so tapping it calls on_switch
        // and not the card's onClick.
        if (showDone) {
            Image(
                painter = painterResource(
                    if (isChecked) R.drawable.select_box_scale_on
                    else R.drawable.select_box_scale
                ),
                contentDescription = "",
                modifier = androidx.compose.ui.Modifier
                    .padding(5.dp)
                    .align(androidx.compose.ui.Alignment.TopEnd)
                    .clickable { on_switch.invoke() }
            )
        }
    }
}
